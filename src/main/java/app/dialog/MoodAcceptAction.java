/*
 * Confirm action of the mood dialog: dismisses it and opens the rating dialog on the same
 * activity. It passes on the same RatingCallback, so that dialog's buttons report to it.
 */
package app.dialog;

import android.app.Activity;

import app.alert.AlertBuilder;
import app.alert.ConfirmListener;

final class MoodAcceptAction implements ConfirmListener{

    final Activity activity;
    final RatingCallback callback;

    MoodAcceptAction(Activity activity, RatingCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        builder.dismiss();
        FeedbackDialogs.showRatingDialog(activity, callback);
    }
}
