/*
 * Decodes an image file at reduced size off the UI thread, then shows it in a holder's preview and
 * makes a tap open that file. doInBackground passes the path to decodeSampled and onPostExecute
 * passes the bitmap to showBitmap. path is set during decoding and later read by OpenItemListener
 * to name the file to open.
 */
package com.elvelin.stickereditor.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Asynchronously loads a bitmap from a file.
 */
class ThumbnailLoadTask extends AsyncTask {
// ------------------------------ FIELDS ------------------------------

    final GalleryAdapter owner;
    String path;
    /**
     * Held weakly so a pending task does not keep the view alive.
     */
    private WeakReference<ImageView> imageView;
    private int position;
    private GalleryViewHolder holder;

// --------------------------- CONSTRUCTORS ---------------------------

    ThumbnailLoadTask(GalleryAdapter owner, int position, GalleryViewHolder holder) {
        super();
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.imageView = new WeakReference<>(holder.preview);
    }

// ------------------------ CANONICAL METHODS ------------------------


    @Override
    protected Object doInBackground(Object[] params) {
        return decodeSampled((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showBitmap((Bitmap) o);
    }

// -------------------------- OTHER METHODS --------------------------

    protected Bitmap decodeSampled(String... params) {
        path = params[0];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example with 250: a 2000-pixel-tall image has a half height of 1000. 1000/1 and 1000/2
        // exceed 250, but 1000/4 does not, so the sample size is 4 and the image decodes about 500
        // pixels tall.
        options.inSampleSize = GalleryAdapter.calculateSampleSize(options, 250);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);

    }

    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The task must still be associated with the holder.

        if (imageView != null && imageView.get() != null && holder.position == position) {
            ImageView view = imageView.get();
            view.setImageBitmap(bitmap);
            view.setOnClickListener(new OpenItemListener(this));
        }
    }
}
