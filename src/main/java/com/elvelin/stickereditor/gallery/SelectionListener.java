/*
 * Callbacks through which the gallery adapter and its listeners report top-bar visibility,
 * selection changes and opened files.
 */
package com.elvelin.stickereditor.gallery;

import java.io.File;

interface SelectionListener {
    void setTopBarVisible(boolean visible);

    void onItemSelected(int pos, File file, boolean selected);

    void onItemOpened(String file);

}
