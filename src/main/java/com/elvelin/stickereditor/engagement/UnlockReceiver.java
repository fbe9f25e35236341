/*
 * Engagement receiver that gives MainMenuActivity as the activity for ActivityLaunchReceiver to
 * launch; its onReceive adds nothing to the superclass.
 */
package com.elvelin.stickereditor.engagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.mogli.engagement.ActivityLaunchReceiver;
import com.elvelin.stickereditor.menu.MainMenuActivity;

public class UnlockReceiver extends ActivityLaunchReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    protected Class<? extends Activity> getLaunchActivity() {
        return MainMenuActivity.class;
    }
}
