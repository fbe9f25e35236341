/*
 * Broadcast receiver that takes all its engagement handling from EngagementBroadcastReceiver; its
 * onReceive only delegates to the superclass.
 */
package com.elvelin.stickereditor.engagement;

import android.content.Context;
import android.content.Intent;

import com.android.mogli.engagement.EngagementBroadcastReceiver;

public class EngagementReceiver extends EngagementBroadcastReceiver {
// ------------------------ CANONICAL METHODS ------------------------


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
