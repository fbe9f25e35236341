/*
 * Holds the string id of the icon base URL, which NetworkImageFetcher reads in its constructor.
 */
package promocommon;

import com.elvelin.stickereditor.R;

/**
 * The app's string resources that the cross-promo grid reads.
 */
public final class StringResIds {
    public static final int cp_icon_url = R.string.cp_icon_url;
}
