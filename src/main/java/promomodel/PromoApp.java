/*
 * A mutable holder: the target and icon name are fixed at construction, while the caller sets the
 * icon size and ImageLoader sets the icon. The icon size is 0 until setIconSize runs.
 */
package promomodel;

import android.graphics.Bitmap;

/**
 * A promoted app: what a tap launches, the file name of its icon, and the icon once loaded at
 * the requested size.
 */
public class PromoApp {

    private final String launchTarget;
    private final String iconName;
    private int iconSize;
    private Bitmap icon;

    public PromoApp(String launchTarget, String iconName) {
        this.launchTarget = launchTarget;
        this.iconName = iconName;
    }

    public String getLaunchTarget() {
        return launchTarget;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public boolean isLoaded() {
        return icon != null;
    }

    /**
     * An icon already loaded at the requested size need not be loaded again.
     */
    public boolean canSkipLoading() {
        // Only the width is compared, because ImageLoader always scales to a square. An icon of
        // width 96 with iconSize 96 skips loading; the same icon after setIconSize(128) is loaded
        // again.
        return icon != null && icon.getWidth() == iconSize;
    }
}
