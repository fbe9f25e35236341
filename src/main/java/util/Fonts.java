/*
 * Holds the platform default typeface in a shared static constant.
 */
package util;

import android.graphics.Typeface;

/**
 * The typeface that text stickers are drawn in.
 */
public class Fonts {
    public static final Typeface typeface = Typeface.DEFAULT;
}
