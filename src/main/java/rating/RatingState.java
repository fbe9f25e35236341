/*
 * Reads the launch count from LaunchCounter and the rated flag from the default preferences under
 * RatingPrefs.RATED, which defaults to false.
 */
package rating;

import android.content.Context;
import android.preference.PreferenceManager;

import app.alert.RatingPrefs;

/**
 * Whether the user has rated the app, and when a rating prompt is due: at least 3 counted
 * launches and no rating yet.
 */
public class RatingState {

    public static boolean isRated(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(RatingPrefs.RATED, false);
    }

    /**
     * Calls the listener at once when a prompt is due; otherwise does nothing.
     */
    public static void register(Context context, ReadyListener listener) {
        int launches = LaunchCounter.getCount(context);
        // Both conditions must hold. With 3 launches and no rating, the listener gets an event
        // carrying 3; with 2 launches, or once rated, nothing is called.
        if (launches >= 3 && !isRated(context)) {
            listener.onReady(new ReadyEvent(launches));
        }
    }
}
