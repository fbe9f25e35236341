/*
 * Turns every broadcast it receives into a start of the subclass's activity, ignoring the intent's
 * action and extras.
 */
package com.android.mogli.engagement;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the activity that a subclass names.
 */
public abstract class ActivityLaunchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver's context has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // an activity from it.
        context.startActivity(new Intent(context, getLaunchActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    protected abstract Class<? extends Activity> getLaunchActivity();
}
