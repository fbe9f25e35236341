// Stand-in for the AdMob banner: no ad service runs here, so the banner's container is hidden.
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class BannerAds {

    private static final BannerAds INSTANCE = new BannerAds();

    public static BannerAds getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, Context context, int containerId) {
        View container = activity.findViewById(containerId);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
