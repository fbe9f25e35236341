/*
 * Both folders derive from the external storage root. Only getEditsDir creates its folder;
 * ImageUtils.createImageFile makes the pictures folder itself.
 */
package util;

import android.content.Context;
import android.os.Environment;

import com.elvelin.stickereditor.R;

import java.io.File;

public class Storage {

    /**
     * The pictures folder of external storage, which the FileProvider serves: photos and edits
     * both live under it.
     */
    static File getPicturesDir() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
    }

    /**
     * The folder of saved edits, in the public pictures folder under the app's name; created if
     * missing.
     */
    public static File getEditsDir(Context context) {
        // For an app named Editor, this is Pictures/Editor under the external storage root.
        File dir = new File(getPicturesDir(), context.getString(R.string.app_name));
        dir.mkdirs();
        return dir;
    }
}
