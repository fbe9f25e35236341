/*
 * Six constants with no fields or behaviour of their own.
 */
package app.alert;

/**
 * The look of an AlertBuilder's dialog.
 */
public enum AlertType {
    DEFAULT_TYPE,
    ERROR_TYPE,
    SUCCESS_TYPE,
    WARNING_TYPE,
    CUSTOM_IMAGE_TYPE,
    PROGRESS_TYPE
}
