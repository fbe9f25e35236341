/*
 * Stores a counter under launch_count in the default SharedPreferences, which RatingState compares
 * against its threshold of 3.
 */
package rating;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Counts the launches that lead towards a rating prompt, in the default preferences.
 */
public class LaunchCounter {

    private static final String LAUNCHES = "launch_count";

    public static void increment(Context context) {
        // The count is 0 when the key is absent, so the first increment stores 1.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(LAUNCHES, getCount(context) + 1).apply();
    }

    public static int getCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(LAUNCHES, 0);
    }
}
