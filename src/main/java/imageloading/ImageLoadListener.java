/*
 * ImageLoadTask calls onImageLoaded on the UI thread once per task, whether or not an icon was
 * found.
 */
package imageloading;

import promomodel.PromoApp;

/**
 * Told when an app's icon load has finished, loaded or not, and when an app is taken away.
 */
public interface ImageLoadListener {
    void onImageLoaded(PromoApp app);

    void onImageRemoved(PromoApp app);
}
