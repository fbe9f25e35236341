/*
 * Copies the generated bool resource ids into constants, so promo packages reference this one
 * class instead of R.
 */
package promocommon;

import com.elvelin.stickereditor.R;

/**
 * The app's bool resources that the cross-promo grid reads.
 */
public final class BooleanResIds {
    public static final int cp_enable = R.bool.cp_enable;
    public static final int cp_cut = R.bool.cp_cut;
    public static final int cp_shuffle = R.bool.cp_shuffle;
}
