/*
 * Drives StickerActivity, the sticker picker, under Robolectric and checks lock state, dialogs and
 * the result it finishes with. Helpers build the activity and drain the main looper, scroll the
 * grid so a position is bound before its ViewHolder is read, and read the item's ImageView alpha
 * as the lock marker: 255 for open, 80 for locked. Dialogs are read back as SweetAlertDialog from
 * ShadowDialog. Launch counts and the subscription flag are written before opening, so the picker
 * sees them during setup.
 */
package com.elvelin.stickereditor.editing.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.mogli.engagement.UnlockManager;
import com.elvelin.stickereditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alert.RatingPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;
import rating.LaunchCounter;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    private static StickerActivity openPicker() {
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // Idling runs work posted during setup before any assertion reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static RecyclerView.ViewHolder item(StickerActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the grid is scrolled and the looper idled first.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position);
    }

    private static int imageAlpha(StickerActivity picker, int position) {
        // Relies on each item view being a ViewGroup whose first child is the sticker ImageView.
        return ((ImageView) ((ViewGroup) item(picker, position).itemView).getChildAt(0)).getImageAlpha();
    }

    private static SweetAlertDialog latestDialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void openStickerReturnsItsIdAndLockedOneAsksToComeBack() {
        StickerActivity picker = openPicker();
        // On fresh state the boundary between open and locked falls between positions 6 and 7.
        assertEquals(10, picker.adapter.getItemCount());
        assertEquals(255, imageAlpha(picker, 6));
        assertEquals(80, imageAlpha(picker, 7));

        // A locked sticker at this launch count shows the come-back dialog and leaves the picker
        // open.
        item(picker, 7).itemView.performClick();
        assertEquals(picker.getString(R.string.come_back_dialog_title), latestDialog().getTitleText());
        assertFalse(picker.isFinishing());

        item(picker, 1).itemView.performClick();
        // An open sticker finishes the picker with result code -3 and its drawable id under
        // "data"; position 1 maps to sticker_02.
        assertEquals(-3, shadowOf(picker).getResultCode());
        assertEquals(R.drawable.sticker_02, shadowOf(picker).getResultIntent().getIntExtra("data", 0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void ratingALockedStickerUnlocksTheNextOne() {
        Context context = RuntimeEnvironment.getApplication();
        // Two recorded launches change what a locked tap offers: position 8 now shows the rate-us
        // dialog instead of the come-back one.
        LaunchCounter.increment(context);
        LaunchCounter.increment(context);
        StickerActivity picker = openPicker();

        item(picker, 8).itemView.performClick();
        SweetAlertDialog rateUs = latestDialog();
        assertEquals(picker.getString(R.string.rate_to_u_dialog_title), rateUs.getTitleText());
        // Confirming stores RATED, starts the store details page for this package, raises the
        // unlocked count to 8 and shows the unlock dialog.
        rateUs.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(RatingPrefs.RATED, false));
        assertEquals("market://details?id=" + context.getPackageName(),
                shadowOf(picker).getNextStartedActivity().getDataString());
        assertEquals(8, UnlockManager.getUnlockedCount(context));
        SweetAlertDialog unlocked = latestDialog();
        assertEquals(picker.getString(R.string.unlock_dialog_title), unlocked.getTitleText());
        unlocked.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // After the unlock dialog is confirmed and the looper drained, position 7 is drawn at full
        // alpha.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(255, imageAlpha(picker, 7));
    }

    @Test
    public void reminderIsScheduledWhileStickersStayLockedAndCancelledForSubscribers() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        openPicker();
        // Opening with stickers still locked leaves a reminder alarm scheduled.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // commit writes synchronously, so the next picker reads the flag during its setup.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("subscriptionactive", true).commit();
        openPicker();
        // With the flag set, the reopened picker cancels the alarm and UnlockManager reports
        // active.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(UnlockManager.isActive(context));
    }
}
