/*
 * Tells the caller whether the saved-and-share dialog was declined or accepted.
 */
package app.dialog;

public interface SavedShareCallback {
    void onDecline();
    void onAccept();
}
