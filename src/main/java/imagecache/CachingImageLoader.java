/*
 * Turns an icon name into a bitmap by first checking a file of that name in the configured cache
 * folder and, on a miss, asking NetworkImageFetcher for the bytes. Fetched bytes are written to
 * that file only after they decode, so this loader never puts undecodable bytes on disk. A network
 * or write failure ends as a null result rather than an exception.
 */
package imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes an icon from the disk cache, fetching it first when it is not there. Only bytes that
 * decode are cached.
 */
public class CachingImageLoader {

    private final NetworkImageFetcher fetcher;
    private final ImageCacheConfig config;

    public CachingImageLoader(NetworkImageFetcher fetcher, ImageCacheConfig config) {
        this.fetcher = fetcher;
        this.config = config;
    }

    /**
     * Returns null when the icon can be neither read nor fetched.
     */
    public Bitmap load(String name) {
        File file = new File(config.directory, name);
        if (file.exists()) {
            // A cached file is decoded with no network call; a file that fails to decode yields
            // null and is not fetched again.
            return BitmapFactory.decodeFile(file.getPath());
        }
        try {
            byte[] bytes = fetcher.fetch(name);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                // The folder is made on the first write, because the config only names it.
                config.directory.mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
