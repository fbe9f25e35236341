/*
 * Confirm action of the rate-us dialog: it records the rating, opens the store through
 * AppLauncher, closes the dialog, and only then calls onAccept.
 */
package app.dialog;

import android.app.Activity;

import app.alert.AlertBuilder;
import app.alert.AppLauncher;
import app.alert.ConfirmListener;
import app.alert.RatingPrefs;

final class RateUsAcceptAction implements ConfirmListener {

    final Activity activity;
    final RateUsCallback callback;

    RateUsAcceptAction(Activity activity, RateUsCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        // The rating is recorded before the store is opened. An exception thrown from openStore
        // therefore still leaves the rating marked, and it skips both dismiss and onAccept.
        RatingPrefs.markRated(activity);
        AppLauncher.openStore(activity);
        builder.dismiss();
        callback.onAccept();
    }
}
