/*
 * Wraps an LruCache sized by entry count, not bytes, so 32 large bitmaps count the same as 32
 * small ones.
 */
package imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The icons in memory, the 32 used last kept.
 */
public class ImageStore {

    private final LruCache<String, Bitmap> cache = new LruCache<>(32);

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
