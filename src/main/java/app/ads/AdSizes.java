/*
 * Wraps one Google Mobile Ads AdSize and passes height, width, equality, hashing and text straight
 * through to it. The public constants are built by the private constructor from a width and a
 * height. Two AdSizes instances are equal exactly when their wrapped AdSize values are equal, and
 * their hash codes then match as well.
 */
package app.ads;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes(320, 50, "mb");
    public static final AdSizes FULL_BANNER = new AdSizes(468, 60, "as");
    public static final AdSizes FULL_WIDTH_AUTO_HEIGHT = new AdSizes(-1, -2, "mb");
    public static final AdSizes LEADERBOARD = new AdSizes(728, 90, "as");
    public static final AdSizes MEDIUM_RECTANGLE = new AdSizes(300, 250, "as");
    public static final AdSizes WIDE_SKYSCRAPER = new AdSizes(160, 600, "as");
    private final AdSize adSize;

    private AdSizes(int width, int height, String mediationOmittedField) {
        this(new AdSize(width, height));
    }

    public AdSizes(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Any non-AdSizes argument, null included, fails the instanceof test and gives false before
     * the wrapped size is touched.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof AdSizes)) {
            return false;
        }
        return this.adSize.equals(((AdSizes) o).adSize);
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    public final int hashCode() {
        return this.adSize.hashCode();
    }

    public final String toString() {
        return this.adSize.toString();
    }
}
