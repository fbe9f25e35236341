/*
 * Maps a level index to a sticker drawable id through StickerAssets; an index past the stickers
 * array throws IndexOutOfBoundsException.
 */
package util;

import android.content.Context;

public class Rewards {

    /**
     * The sticker that engagement level index + 1 opened: with that level the first index + 1
     * stickers are open, so it is the one at index.
     */
    public static int getReward(Context context, int index) {
        return StickerAssets.getStickerId(context, index);
    }
}
