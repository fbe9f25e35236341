/*
 * Builds PromoApp objects by zipping the two string arrays. Each app starts with an icon size of 0
 * and no icon set.
 */
package promodata;

import android.content.Context;
import android.content.res.Resources;

import promocommon.ArrayResIds;
import promomodel.PromoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog of promoted apps, from the cp_targets and cp_icons array resources, which pair up by
 * position.
 */
public class AppRepository {

    /**
     * Returns a new mutable list on every call.
     */
    public static List<PromoApp> loadApps(Context context) {
        Resources resources = context.getResources();
        String[] targets = resources.getStringArray(ArrayResIds.cp_targets);
        String[] icons = resources.getStringArray(ArrayResIds.cp_icons);
        List<PromoApp> apps = new ArrayList<>();
        // The loop runs over targets, so extra icons are ignored, and an icons array shorter than
        // targets throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < targets.length; i++) {
            apps.add(new PromoApp(targets[i], icons[i]));
        }
        return apps;
    }
}
