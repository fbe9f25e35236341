/*
 * Needs no activity: FLAG_ACTIVITY_NEW_TASK lets it start from any Context.
 */
package promoutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a promoted app by package name: the app itself when it is installed, else its store page.
 */
public class AppLauncher {

    public static void launch(Context context, String target) {
        // Returns null when the package is not installed or has no launcher activity, which
        // selects the store fallback.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(target);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + target));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
