/*
 * Builds a view intent with the market scheme from the running package name and starts it from the
 * given activity.
 */
package app.alert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store.
 */
public class AppLauncher {

    public static void openStore(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
