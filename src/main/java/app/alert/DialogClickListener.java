/*
 * Single-method callback with the same shape as ConfirmListener, used for the cancel button.
 */
package app.alert;

/**
 * Runs when the cancel button is clicked; it gets the builder so it can dismiss the dialog.
 */
public interface DialogClickListener {
    void onClick(AlertBuilder builder);
}
