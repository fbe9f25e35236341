package util;

import android.content.Context;
import android.os.Environment;

import com.elvelin.stickereditor.R;

import java.io.File;

public class Storage {

    /**
     * The folder of saved edits, in the public pictures folder under the app's name; created if
     * missing.
     */
    public static File getEditsDir(Context context) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        dir.mkdirs();
        return dir;
    }
}
