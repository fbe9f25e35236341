/*
 * Callback whose onAccept runs once the rate-us confirm button has finished its steps.
 */
package app.dialog;

public interface RateUsCallback {
    void onAccept();
}
