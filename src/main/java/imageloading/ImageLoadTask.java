/*
 * Runs ImageLoader.load on a background thread, which sets the icon on the app, then passes that
 * same app to the listener from onPostExecute. Only the first parameter is used; extra apps passed
 * to execute are ignored.
 */
package imageloading;

import android.os.AsyncTask;

import promomodel.PromoApp;

/**
 * Loads one app's icon in the background and reports the app on the UI thread.
 */
public class ImageLoadTask extends AsyncTask<PromoApp, Void, PromoApp> {

    private final ImageLoader imageLoader;
    private final ImageLoadListener listener;

    public ImageLoadTask(ImageLoader imageLoader, ImageLoadListener listener) {
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    protected PromoApp doInBackground(PromoApp... apps) {
        imageLoader.load(apps[0]);
        return apps[0];
    }

    @Override
    protected void onPostExecute(PromoApp app) {
        listener.onImageLoaded(app);
    }
}
