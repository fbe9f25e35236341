/*
 * Names the disk folder that CachingImageLoader reads and writes; nothing here creates that
 * folder.
 */
package imagecache;

import android.content.Context;

import java.io.File;

/**
 * Where fetched icons are kept on disk: a folder of the app's cache.
 */
public class ImageCacheConfig {

    final File directory;

    public ImageCacheConfig(Context context) {
        directory = new File(context.getCacheDir(), "promo_icons");
    }
}
