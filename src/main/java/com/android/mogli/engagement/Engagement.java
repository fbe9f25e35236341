/*
 * Static facade over the state that UnlockManager stores.
 */
package com.android.mogli.engagement;

import android.content.Context;

/**
 * The gate as the rest of the app sees it: the level is the number of open items.
 */
public class Engagement {

    /**
     * Reading this clears the pending flag, so a second call returns false until the next advance.
     */
    public static boolean isUnlockAvailable(Context context) {
        return UnlockManager.hasPendingUnlock(context);
    }

    public static int getLevel(Context context) {
        return UnlockManager.getUnlockedCount(context);
    }
}
