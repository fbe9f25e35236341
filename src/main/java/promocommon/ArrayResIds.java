/*
 * Gathers the array resource ids that promo code uses in one class; AppRepository pairs the two
 * arrays by index.
 */
package promocommon;

import com.elvelin.stickereditor.R;

/**
 * The app's array resources that the cross-promo grid reads.
 */
public final class ArrayResIds {
    public static final int cp_targets = R.array.cp_targets;
    public static final int cp_icons = R.array.cp_icons;
}
