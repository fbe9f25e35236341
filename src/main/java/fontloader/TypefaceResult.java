package fontloader;

import android.graphics.Typeface;

/**
 * Pairs a Typeface with a result code; TypefaceResultCallback treats code 0 as success.
 */
final class TypefaceResult {

    final Typeface typeface;

    final int resultCode;

    TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
