/*
 * Stores the unlock state in a private preferences file named engagement under three keys: the
 * item total, the count already open and a pending flag. Items and percentage must be set on an
 * instance before setEnabled, which writes the first state. The static methods then read and
 * change that state without any instance, as the alarm receiver and Engagement do. Counts are
 * positions from the front of the list, so opening an item means raising the open count by one.
 */
package com.android.mogli.engagement;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Engagement gate over a list of items: the first ones are open, the last lockedPercentage of
 * them are locked and open one at a time through advance. The state lives in SharedPreferences,
 * so the static methods read it from anywhere.
 */
public class UnlockManager<T> {

    private static final String UNLOCKED = "unlocked";
    private static final String TOTAL = "total";
    private static final String PENDING = "pending";

    private final Context context;
    private List<T> items = new ArrayList<>();
    private int lockedPercentage;

    public UnlockManager(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("engagement", Context.MODE_PRIVATE);
    }

    public UnlockManager<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public UnlockManager<T> setLockedPercentage(int lockedPercentage) {
        this.lockedPercentage = lockedPercentage;
        return this;
    }

    /**
     * Enabling configures the gate once, on its first use: later calls keep the stored state.
     */
    public UnlockManager<T> setEnabled(boolean enabled) {
        SharedPreferences prefs = prefs(context);
        // A stored UNLOCKED key means the gate is already set up, so items or percentages passed
        // later do not reset progress. Disabling writes nothing.
        if (enabled && !prefs.contains(UNLOCKED)) {
            // Integer division rounds the locked count down: 10 items at 25 percent gives 250 /
            // 100 = 2 locked and 8 open. The default percentage of 0 locks none.
            int locked = items.size() * lockedPercentage / 100;
            prefs.edit().putInt(TOTAL, items.size()).putInt(UNLOCKED, items.size() - locked).apply();
        }
        return this;
    }

    /**
     * The item that the last advance opened.
     */
    public T getNextUnlocked() {
        // The index is the open count minus one, which is the last open position: with 8 open it
        // returns items.get(7). With 0 open, or a count beyond the list, get throws
        // IndexOutOfBoundsException.
        return items.get(getUnlockedCount(context) - 1);
    }

    /**
     * Opens one more item while any stays locked and marks the unlock pending. Returns whether one
     * was opened.
     */
    public static boolean advance(Context context) {
        SharedPreferences prefs = prefs(context);
        // Missing keys default to 0, so before setEnabled the test 0 >= 0 holds and nothing
        // advances.
        int unlocked = prefs.getInt(UNLOCKED, 0);
        if (unlocked >= prefs.getInt(TOTAL, 0)) {
            return false;
        }
        // The count and the pending flag go into one edit, so they are applied together.
        prefs.edit().putInt(UNLOCKED, unlocked + 1).putBoolean(PENDING, true).apply();
        return true;
    }

    /**
     * Reports a pending unlock once: the first caller that asks clears it.
     */
    public static boolean hasPendingUnlock(Context context) {
        SharedPreferences prefs = prefs(context);
        boolean pending = prefs.getBoolean(PENDING, false);
        if (pending) {
            prefs.edit().putBoolean(PENDING, false).apply();
        }
        return pending;
    }

    public static int getUnlockedCount(Context context) {
        return prefs(context).getInt(UNLOCKED, 0);
    }

    public static int getUnlockedItems(Context context) {
        return getUnlockedCount(context);
    }

    /**
     * Sets the total and the open count to the same value, so advance returns false and isActive
     * returns true from then on.
     */
    public static void unlockAll(Context context, int count) {
        prefs(context).edit().putInt(TOTAL, count).putInt(UNLOCKED, count).apply();
    }

    /**
     * True once nothing is left to unlock.
     */
    public static boolean isActive(Context context) {
        return getUnlockedCount(context) >= prefs(context).getInt(TOTAL, 0);
    }
}
