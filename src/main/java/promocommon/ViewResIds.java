/*
 * Holds one view id as a constant, for finding that view in an inflated layout.
 */
package promocommon;

import com.elvelin.stickereditor.R;

/**
 * The app's id resources that the cross-promo grid reads.
 */
public final class ViewResIds {
    public static final int imageButton = R.id.imageButton;
}
