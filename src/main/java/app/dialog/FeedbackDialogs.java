/*
 * Builds and shows four feedback alerts through SweetAlertBuilder, each with the smiley image,
 * string resources and a pair of button actions. showMoodDialog starts a chain. Its confirm
 * action, MoodAcceptAction, closes the mood dialog and calls showRatingDialog with the same
 * callback, while its decline action only reports onDecline. The rating dialog's decline button
 * marks the app as rated before reporting. The rate-us dialog either finishes the activity or
 * marks the rating and opens the store. The saved-and-share dialog forwards both buttons to its
 * SavedShareCallback.
 */
package app.dialog;

import android.app.Activity;

import com.elvelin.stickereditor.R;

import app.alert.AlertType;

public class FeedbackDialogs {

    /**
     * Static, so the value persists across activities for the life of the process;
     * showMoodDialogOnce sets it to true on each call.
     */
    private static boolean moodShown = false;

    /**
     * Package-private because only MoodAcceptAction reaches it, after the mood dialog's confirm
     * button. Both buttons end by reporting to the same RatingCallback that the mood dialog was
     * given.
     */
    static void showRatingDialog(final Activity activity, final RatingCallback callback) {

        new SweetAlertBuilder(activity)
                .setType(AlertType.CUSTOM_IMAGE_TYPE)
                .setImageResource(R.drawable.smiley)
                .setTitle(R.string.rating_dialog_title)
                .setContentText(R.string.rating_dialog_content)
                .setCancelText(R.string.rating_dialog_decline)
                .setConfirmText(R.string.rating_dialog_ok)
                .setShowCancel(true)
                .setCancelListener(new RatingDeclineAction(activity, callback))
                .setConfirmListener(new RatingAcceptAction(callback, activity))
                .show();
    }

    /**
     * Every call builds a new dialog and shows it.
     */
    private static void showMoodDialogOnce(final Activity activity, final RatingCallback callback) {
        moodShown = true;
        new SweetAlertBuilder(activity)
                .setType(AlertType.CUSTOM_IMAGE_TYPE)
                .setImageResource(R.drawable.smiley)
                .setTitle(R.string.mood_dialog_title)
                .setCancelText(R.string.mood_dialog_button_decline)
                .setConfirmText(R.string.mood_dialog_button_ok)
                .setShowCancel(true)
                .setCancelListener(new DeclineAction(callback))
                .setConfirmListener(new MoodAcceptAction(activity, callback))
                .show();
    }

    /**
     * Forwards unchanged to showMoodDialogOnce.
     */
    public static void showMoodDialog(final Activity activity, final RatingCallback callback) {
        showMoodDialogOnce(activity, callback);
    }

    /**
     * Declining here finishes the whole activity through FinishAction instead of calling the
     * callback; only acceptance reaches RateUsCallback.onAccept.
     */
    public static void showRateUsDialog(final Activity activity, final RateUsCallback callback) {

        new SweetAlertBuilder(activity)
                .setType(AlertType.CUSTOM_IMAGE_TYPE)
                .setImageResource(R.drawable.smiley)
                .setTitle(R.string.rate_to_u_dialog_title)
                .setContentText(R.string.rate_to_u_dialog_content)
                .setCancelText(R.string.rate_to_u_dialog_cancel)
                .setConfirmText(R.string.rate_to_u_dialog_ok)
                .setShowCancel(true)
                .setCancelListener(new FinishAction(activity))
                .setConfirmListener(new RateUsAcceptAction(activity, callback))
                .show();

    }

    /**
     * Both buttons simply close the dialog and report to the callback. No preferences are touched.
     */
    public static void showSavedAndShareDialog(final Activity activity, final SavedShareCallback callback) {
        new SweetAlertBuilder(activity)
                .setType(AlertType.CUSTOM_IMAGE_TYPE)
                .setImageResource(R.drawable.smiley)
                .setTitle(R.string.saved_and_share_dialog_title)
                .setContentText(R.string.saved_and_share_dialog_content)
                .setCancelText(R.string.saved_and_share_dialog_decline)
                .setConfirmText(R.string.saved_and_share_dialog_ok)
                .setShowCancel(true)
                .setCancelListener(new SavedDeclineAction(callback))
                .setConfirmListener(new SavedShareAction(callback))
                .show();
    }
}
