package fontloader;

import android.os.Handler;

import fontcallbacks.FontRequestCallback;

/**
 * Turns a TypefaceResult into a FontRequestCallback call, passing along the stored Handler.
 */
final class TypefaceResultCallback implements ResultCallback<TypefaceResult> {

    final FontRequestCallback resultCallback;

    final Handler handler;

    TypefaceResultCallback(FontRequestCallback resultCallback, Handler handler) {
        this.resultCallback = resultCallback;
        this.handler = handler;
    }

    @Override
    public void onResult(TypefaceResult result) {
        // A null result is reported as failure code 1. Code 0 delivers the typeface, and any other
        // code is forwarded unchanged as a failure.
        if (result == null) {
            resultCallback.onFontFailed(1, handler);
        } else if (result.resultCode == 0) {
            resultCallback.onFontRetrieved(result.typeface, handler);
        } else {
            resultCallback.onFontFailed(result.resultCode, handler);
        }
    }
}
