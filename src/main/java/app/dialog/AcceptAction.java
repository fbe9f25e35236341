package app.dialog;

import android.app.Activity;

import app.alert.AlertBuilder;
import app.alert.DialogClickListener;
import app.alert.RatingPrefs;

/**
 * Confirms the rating and records it before the caller hears about it.
 */
final class AcceptAction implements DialogClickListener {

    final Activity activity;
    final RatingCallback callback;

    AcceptAction(Activity activity, RatingCallback callback){
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        // The dialog closes first, and the rating is recorded before onAccept runs, so the
        // callback can rely on it.
        builder.dismiss();
        RatingPrefs.markRated(activity);
        callback.onAccept();
    }
}
