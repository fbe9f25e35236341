/*
 * Keys the memory store by icon name and size, so the same icon at two sizes is kept twice. Misses
 * are filled from CachingImageLoader and scaled to a square of the app's icon size.
 */
package imageloading;

import android.content.Context;
import android.graphics.Bitmap;

import imagecache.CachingImageLoader;
import imagecache.ImageStore;
import promomodel.PromoApp;

/**
 * Gives an app its icon at the app's icon size: from the memory store, else from the caching
 * loader, scaled. An icon that cannot be had leaves the app unloaded.
 */
public class ImageLoader {

    private final CachingImageLoader cachingImageLoader;
    private final ImageStore imageStore;

    public ImageLoader(Context context, CachingImageLoader cachingImageLoader, ImageStore imageStore) {
        this.cachingImageLoader = cachingImageLoader;
        this.imageStore = imageStore;
    }

    public void load(PromoApp app) {
        int size = app.getIconSize();
        // For example, an icon named a.png at size 96 gives the key a.png@96.
        String key = app.getIconName() + "@" + size;
        Bitmap icon = imageStore.get(key);
        if (icon == null) {
            Bitmap source = cachingImageLoader.load(app.getIconName());
            if (source != null) {
                icon = Bitmap.createScaledBitmap(source, size, size, true);
                imageStore.put(key, icon);
            }
        }
        // Runs on every path, so a failed load sets the icon to null and isLoaded turns false.
        app.setIcon(icon);
    }
}
