package app.dialog;

import android.app.Activity;

import app.alert.AlertBuilder;
import app.alert.DialogClickListener;
import app.alert.RatingPrefs;

/**
 * The rating dialog's decline button: records the rating, so the prompt is not shown again,
 * before the caller hears of the decline.
 */
final class RatingDeclineAction implements DialogClickListener {

    final Activity activity;
    final RatingCallback callback;

    RatingDeclineAction(Activity activity, RatingCallback callback){
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        // The dialog closes first, and the rating is recorded before onDecline runs, so the
        // callback can rely on it.
        builder.dismiss();
        RatingPrefs.markRated(activity);
        callback.onDecline();
    }
}
