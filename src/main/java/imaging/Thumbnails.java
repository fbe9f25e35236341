/*
 * Makes thumbnails from a list of bitmaps while keeping their aspect ratio.
 */
package imaging;

import android.graphics.Bitmap;

import java.util.List;

public class Thumbnails {

    /**
     * A new copy of the bitmap at position, scaled to fit a square of the given size.
     */
    public static Bitmap create(List<Bitmap> items, int position, int size) {
        Bitmap source = items.get(position);
        // The longer side sets the scale: 400 by 200 into 100 gives 0.25, so 100 by 50. Each side
        // is at least 1.
        float scale = (float) size / Math.max(source.getWidth(), source.getHeight());
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
