/*
 * Single-method callback; RatingAcceptAction implements it for the rating dialog.
 */
package app.alert;

/**
 * Runs when the confirm button is clicked; it gets the builder so it can dismiss the dialog.
 */
public interface ConfirmListener {
    void onClick(AlertBuilder builder);
}
