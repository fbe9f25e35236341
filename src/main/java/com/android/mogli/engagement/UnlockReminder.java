/*
 * Schedules and cancels one repeating alarm, identified by a PendingIntent that is built the same
 * way on every call.
 */
package com.android.mogli.engagement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * A daily alarm that broadcasts ACTION_UNLOCK to the app's EngagementBroadcastReceiver.
 */
public class UnlockReminder {

    private static final String ACTION_UNLOCK = "com.android.mogli.engagement.UNLOCK";

    private static PendingIntent alarmIntent(Context context, int flags) {
        Intent intent = new Intent(ACTION_UNLOCK).setPackage(context.getPackageName());
        // Action, package and request code are the same on every call, so the FLAG_NO_CREATE
        // lookup and cancel both find the PendingIntent that schedule created.
        return PendingIntent.getBroadcast(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * An alarm already set keeps its first trigger time.
     */
    public static void schedule(Context context) {
        if (alarmIntent(context, PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first alarm is one day from now, then about daily. RTC does not wake the device, so
        // an alarm due during sleep is delivered when the device next wakes.
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent(context, 0));
    }

    /**
     * Clears the alarm and its PendingIntent, so that a later schedule sets a new one.
     */
    public static void cancel(Context context) {
        PendingIntent alarmIntent = alarmIntent(context, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent);
        alarmIntent.cancel();
    }
}
