/*
 * Implements the confirm step of the rating prompt, using the callback and activity it was built
 * with.
 */
package app.dialog;

import android.app.Activity;

import app.alert.AlertBuilder;
import app.alert.AppLauncher;
import app.alert.ConfirmListener;
import app.alert.RatingPrefs;

/**
 * The rating dialog's ok button: reports the acceptance, closes the dialog, records the rating
 * and opens the store.
 */
final class RatingAcceptAction implements ConfirmListener {

    final RatingCallback callback;
    final Activity activity;

    RatingAcceptAction(RatingCallback callback, Activity activity){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        // The callback runs before markRated, so anything it reads from RatingPrefs still shows
        // the earlier state.
        callback.onAccept();
        // The dialog is dismissed before the store opens. markRated and openStore both need only
        // the stored activity.
        builder.dismiss();
        RatingPrefs.markRated(activity);
        AppLauncher.openStore(activity);
    }
}
