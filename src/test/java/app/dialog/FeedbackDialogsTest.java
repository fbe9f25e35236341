/*
 * Drives FeedbackDialogs under Robolectric by pressing the real SweetAlertDialog buttons. Each
 * step checks which callback fires, whether the rated preference is set, and which store URI is
 * started. Every callback records into the heard list, and each step reads and empties it with
 * remove(0), so a missing or extra callback shows up in the next assertion.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.elvelin.stickereditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.alert.RatingPrefs;
import base.BaseActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogsTest {

    private Activity activity;
    private final List<String> heard = new ArrayList<>();
    private final RatingCallback rating = new RatingCallback() {
        @Override
        public void onDecline() {
            heard.add("decline");
        }

        @Override
        public void onAccept() {
            // Records the rated flag at the moment of acceptance, so "accept true" proves the flag
            // was written before onAccept ran.
            heard.add("accept " + rated());
        }
    };

    @Before
    public void openActivity() {
        // setup takes the activity through create, start and resume, so dialogs can attach to its
        // window.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private boolean rated() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(RatingPrefs.RATED, false);
    }

    private static SweetAlertDialog shown() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(SweetAlertDialog dialog, boolean confirm) {
        dialog.findViewById(confirm ? cn.pedant.SweetAlert.R.id.confirm_button : cn.pedant.SweetAlert.R.id.cancel_button)
                .performClick();
        // Idling the main looper lets the click's dismiss and any posted work run before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private String storeOpened() {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call.
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getDataString();
    }

    @Test
    public void moodThenRatingDialogs() {
        FeedbackDialogs.showMoodDialog(activity, rating);
        SweetAlertDialog mood = shown();
        assertEquals(activity.getString(R.string.mood_dialog_title), mood.getTitleText());
        assertEquals(activity.getString(R.string.mood_dialog_button_ok), mood.getConfirmText());
        assertEquals(activity.getString(R.string.mood_dialog_button_decline), mood.getCancelText());
        ImageView image = mood.findViewById(cn.pedant.SweetAlert.R.id.custom_image);
        assertEquals(R.drawable.smiley, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The cancel button of the mood dialog maps to onDecline.
        press(mood, false);
        assertEquals("decline", heard.remove(0));

        FeedbackDialogs.showMoodDialog(activity, rating);
        // Confirming the mood dialog records nothing and shows the rating dialog, which shown()
        // then returns.
        press(shown(), true);
        SweetAlertDialog ratingDialog = shown();
        assertEquals(activity.getString(R.string.rating_dialog_title), ratingDialog.getTitleText());
        assertEquals(activity.getString(R.string.rating_dialog_content), ratingDialog.getContentText());
        press(ratingDialog, false);
        assertEquals("decline", heard.remove(0));
        // Declining the rating dialog still sets the rated flag, but starts no store page.
        assertTrue(rated());
        assertNull(storeOpened());

        FeedbackDialogs.showRatingDialog(activity, rating);
        press(shown(), true);
        assertEquals("accept true", heard.remove(0));
        // Accepting opens the store page for the app's own package through a market URI.
        assertEquals("market://details?id=" + activity.getPackageName(), storeOpened());
    }

    @Test
    public void rateUsDialogRatesOrFinishes() {
        // The rate-us callback is a lambda, so its type has a single method; like the rating
        // callback, it records the rated flag.
        FeedbackDialogs.showRateUsDialog(activity, () -> heard.add("accept " + rated()));
        SweetAlertDialog rateUs = shown();
        assertEquals(activity.getString(R.string.rate_to_u_dialog_content), rateUs.getContentText());
        press(rateUs, true);
        assertEquals("accept true", heard.remove(0));
        assertEquals("market://details?id=" + activity.getPackageName(), storeOpened());
        assertFalse(activity.isFinishing());

        // The cancel path differs from the rating dialog: no callback at all, and the activity is
        // finished instead of left open.
        FeedbackDialogs.showRateUsDialog(activity, () -> heard.add("accept"));
        press(shown(), false);
        assertTrue(heard.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedAndShareDialogReportsEitherButton() {
        SavedShareCallback share = new SavedShareCallback() {
            @Override
            public void onDecline() {
                heard.add("decline");
            }

            @Override
            public void onAccept() {
                heard.add("accept");
            }
        };
        // Two separate dialogs are shown and answered in turn, so heard must hold accept and then
        // decline, in that order.
        FeedbackDialogs.showSavedAndShareDialog(activity, share);
        assertEquals(activity.getString(R.string.saved_and_share_dialog_title), shown().getTitleText());
        press(shown(), true);
        FeedbackDialogs.showSavedAndShareDialog(activity, share);
        press(shown(), false);
        assertEquals(2, heard.size());
        assertEquals("accept", heard.get(0));
        assertEquals("decline", heard.get(1));
    }
}
