/*
 * Follows the reminder flow from StickerActivity through the alarm, the notification and
 * MainMenuActivity, and checks the counters kept by UnlockManager and Engagement. The first two
 * tests fire the scheduled alarm's PendingIntent and the notification's content intent by hand,
 * then build the next screen from the intent that was started, so each step checks the state left
 * by the one before. The last two build an UnlockManager over small Integer lists and read the
 * stored counts back through the static queries, which share that state.
 */
package com.elvelin.stickereditor.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.android.mogli.engagement.Engagement;
import com.android.mogli.engagement.UnlockManager;
import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.editing.sticker.StickerActivity;
import com.elvelin.stickereditor.menu.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import util.StickerAssets;

@RunWith(RobolectricTestRunner.class)
public class EngagementTest {

    @Test
    public void reminderUnlocksNotifiesAndTheMenuShowsTheReward() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StickerActivity.class).setup();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Sending the alarm's PendingIntent directly stands in for waiting out the trigger time;
        // idling lets its work finish before the count is read.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, UnlockManager.getUnlockedCount(context));

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is posted by the reminder.
        assertEquals(1, posted.size());
        posted.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The PendingIntent is sent outside any activity, so the start is recorded on the
        // application's shadow.
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());

        // The menu is built with the intent the notification launched, so it sees whatever that
        // intent carries.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
        SweetAlertDialog unlocked = null;
        // Other dialog types are skipped and the last SweetAlertDialog shown wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog) {
                unlocked = (SweetAlertDialog) dialog;
            }
        }
        assertEquals(menu.getString(R.string.unlock_dialog_title), unlocked.getTitleText());
        ImageView reward = unlocked.findViewById(cn.pedant.SweetAlert.R.id.custom_image);
        // The dialog's reward image is sticker_08, the sticker opened by the reminder, and once
        // the menu has shown it isUnlockAvailable reads false.
        assertEquals(R.drawable.sticker_08, shadowOf(reward.getDrawable()).getCreatedFromResId());
        assertFalse(Engagement.isUnlockAvailable(context));
    }

    @Test
    public void reopenedPickerKeepsTheReminderTimeAndCancelsItOnceAllIsOpen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Robolectric.buildActivity(StickerActivity.class).setup();
        // peekNextScheduledAlarm leaves the alarm queued, so the second open sees it.
        long firstTrigger = shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime;
        Thread.sleep(10); // the alarm takes the wall clock, which Robolectric leaves running
        Robolectric.buildActivity(StickerActivity.class).setup();
        // A reopened picker keeps the existing trigger time instead of scheduling again from the
        // later clock.
        assertEquals(firstTrigger, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);

        // Opening every sticker makes the next picker cancel the reminder.
        UnlockManager.unlockAll(context, StickerAssets.getStickerIds(context).size());
        Robolectric.buildActivity(StickerActivity.class).setup();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void gateLocksItsShareAdvancesOnceEachAndReportsAnUnlockOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // Four items with 50% locked leave 2 open, and no unlock is pending after setup.
        new UnlockManager<Integer>(context).setItems(Arrays.asList(1, 2, 3, 4)).setLockedPercentage(50).setEnabled(true);
        assertEquals(2, UnlockManager.getUnlockedCount(context));
        assertFalse(UnlockManager.hasPendingUnlock(context));
        // A second setup with 75% locked leaves the stored count at 2, so an existing count is not
        // worked out again.
        new UnlockManager<Integer>(context).setItems(Arrays.asList(1, 2, 3, 4)).setLockedPercentage(75).setEnabled(true);
        assertEquals(2, UnlockManager.getUnlockedCount(context));

        // Each advance opens one more and returns true (2 to 3, then 3 to 4); once all 4 are open
        // it returns false and the level reads 4.
        assertTrue(UnlockManager.advance(context));
        assertTrue(Engagement.isUnlockAvailable(context));
        // isUnlockAvailable and hasPendingUnlock are separate flags: after an advance the first is
        // true while the second stays false.
        assertFalse(UnlockManager.hasPendingUnlock(context));
        assertTrue(UnlockManager.advance(context));
        assertTrue(UnlockManager.isActive(context));
        assertFalse(UnlockManager.advance(context));
        assertEquals(4, Engagement.getLevel(context));
    }

    @Test
    public void unlockAllOpensEverything() {
        Context context = RuntimeEnvironment.getApplication();
        // Three items with 70% locked are not active until unlockAll(3) opens all three.
        new UnlockManager<Integer>(context).setItems(Arrays.asList(1, 2, 3)).setLockedPercentage(70).setEnabled(true);
        assertFalse(UnlockManager.isActive(context));
        UnlockManager.unlockAll(context, 3);
        assertEquals(3, UnlockManager.getUnlockedItems(context));
        assertTrue(UnlockManager.isActive(context));
    }
}
