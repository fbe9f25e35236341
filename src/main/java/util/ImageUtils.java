/*
 * One static imageFile is shared by createImageFile, takePicture and getCapturedImageUri, so a
 * capture must follow createImageFile, and a later createImageFile replaces the file that
 * getCapturedImageUri reports. Files reach other apps as FileProvider content URIs under the
 * package name plus .fileprovider. decodeBitmap may open the image twice: once for its bounds,
 * once for its pixels.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Camera and picker intents and image decoding. takePicture writes into the file that
 * createImageFile made last, and getCapturedImageUri reads it back.
 */
public class ImageUtils {

    /**
     * Request codes for startActivityForResult; the results come back under these same codes.
     */
    public static final int TAKE_PICTURE = 2001;
    public static final int PICK_IMAGE = 2003;

    private static File imageFile;

    public static File createImageFile() {
        File dir = Storage.getPicturesDir();
        dir.mkdirs();
        // The name comes from the current time in milliseconds, so two calls in the same
        // millisecond name the same file.
        imageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return imageFile;
    }

    /**
     * A content URI for a file of the app, which other apps may be granted.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    public static void takePicture(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The write grant on the intent lets the camera app write to this content URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, imageFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * The URI of the captured picture, or null when the camera wrote nothing.
     */
    public static Uri getCapturedImageUri(Context context) {
        // A file made but never written has length 0, and a missing file also reports 0, so both
        // give null.
        if (imageFile == null || imageFile.length() == 0) {
            return null;
        }
        return getFileUri(context, imageFile);
    }

    /**
     * Decodes the image at uri; with fitScreen it is sampled down by powers of two until it is no
     * more than twice the activity's screen. Returns null when the image cannot be read.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, Activity activity, boolean fitScreen) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            if (fitScreen) {
                // A bounds-only decode fills outWidth and outHeight without allocating pixels; its
                // null return is ignored.
                options.inJustDecodeBounds = true;
                decode(context, uri, options);
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int screen = Math.max(metrics.widthPixels, metrics.heightPixels);
                int longest = Math.max(options.outWidth, options.outHeight);
                // Doubles the sample while halving again would still leave the longest side at
                // least the screen size. A 4000 pixel image on a 1080 screen gives 2, because
                // 4000/2 = 2000 ≥ 1080, then stops, because 4000/4 = 1000 < 1080; the result is
                // about 2000 wide.
                while (longest / (options.inSampleSize * 2) >= screen) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
            }
            return decode(context, uri, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        // Each call opens a new stream, because the first pass has already consumed the bounds
        // stream.
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
