/*
 * Writes one boolean flag to the default shared preferences. apply commits asynchronously, so the
 * method returns before the write reaches disk.
 */
package app.alert;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Records in the default preferences that the user has rated the app.
 */
public class RatingPrefs {

    public static final String RATED = "rated";

    public static void markRated(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(RATED, true).apply();
    }
}
