package com.elvelin.stickereditor.gallery;

import android.content.Context;

import util.Storage;

import java.io.File;

public class GalleryFiles {
// -------------------------- STATIC METHODS --------------------------

    /**
     * Lists the files in the edits directory.
     * @param context The context to use
     * @return An array of files
     */
    static File[] listEditFiles(Context context) {
        // listFiles gives no ordering guarantee, and nothing here sorts.
        return Storage.getEditsDir(context).listFiles();
    }
}
