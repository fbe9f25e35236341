/*
 * Constants for integer resource ids; each holds an id, and the integer it names must still be
 * read through Resources.
 */
package promocommon;

import com.elvelin.stickereditor.R;

/**
 * The app's integer resources that the cross-promo grid reads.
 */
public final class IntegerResIds {
    public static final int cp_spacing = R.integer.cp_spacing;
    public static final int cp_columns = R.integer.cp_columns;
    public static final int cp_restrict_rows = R.integer.cp_restrict_rows;
}
