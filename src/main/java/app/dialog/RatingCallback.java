/*
 * Receives the outcome of the mood and rating dialogs, through onDecline or onAccept.
 */
package app.dialog;

public interface RatingCallback {
    void onDecline();
    void onAccept();
}
