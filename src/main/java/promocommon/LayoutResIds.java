/*
 * Holds one layout resource id as a plain int constant.
 */
package promocommon;

import com.elvelin.stickereditor.R;

/**
 * The app's layout resources that the cross-promo grid reads.
 */
public final class LayoutResIds {
    public static final int app_icon_layout = R.layout.app_icon_layout;
}
