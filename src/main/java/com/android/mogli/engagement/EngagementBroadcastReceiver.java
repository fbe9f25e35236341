/*
 * Handles the reminder broadcast by first advancing the stored unlock count through UnlockManager.
 * Only when that opens an item does it build and post a notification. Tapping the notification
 * sends an in-package broadcast rather than starting an activity directly, so the receiver of
 * ACTION_LAUNCH decides which activity opens.
 */
package com.android.mogli.engagement;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.elvelin.stickereditor.R;

/**
 * Receives the reminder alarm: opens one more item and posts a notification whose tap
 * broadcasts ACTION_LAUNCH to the app's ActivityLaunchReceiver.
 */
public class EngagementBroadcastReceiver extends BroadcastReceiver {

    private static final String ACTION_LAUNCH = "com.android.mogli.engagement.LAUNCH";
    private static final String CHANNEL = "engagement";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once every item is open, advance returns false and no notification is posted, so later
        // alarms stay silent.
        if (!UnlockManager.advance(context)) {
            return;
        }
        String title = context.getString(R.string.unlock_dialog_title);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel whose id already exists updates
        // it rather than adding another, so doing it on every alarm does not pile up channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification.
        // setPackage limits the broadcast to this app.
        PendingIntent launch = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_LAUNCH).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.unlock_notification_text))
                .setContentIntent(launch)
                .setAutoCancel(true)
                .build());
    }
}
