/*
 * Two-outcome callback: a typeface on success or an int reason code on failure, each with a
 * Handler.
 */
package fontcallbacks;

import android.graphics.Typeface;
import android.os.Handler;

/**
 * Told whether a font request gave a typeface or failed with a code.
 */
public interface FontRequestCallback {
    void onFontRetrieved(Typeface typeface, Handler handler);

    void onFontFailed(int reason, Handler handler);
}
