/*
 * Reads the stickers typed array into a new list of drawable ids on each call; getStickerId
 * rebuilds the whole list to read one entry.
 */
package util;

import android.content.Context;
import android.content.res.TypedArray;

import com.elvelin.stickereditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker drawables, in the order of the stickers array resource.
 */
public class StickerAssets {

    public static List<Integer> getStickerIds(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.stickers);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // An entry that is not a resource gives 0.
            ids.add(array.getResourceId(i, 0));
        }
        // The ids are copied out before recycle, since the TypedArray must not be read afterwards.
        array.recycle();
        return ids;
    }

    public static int getStickerId(Context context, int index) {
        return getStickerIds(context).get(index);
    }
}
