package com.elvelin.stickereditor.gallery;

import android.view.View;

/**
 * Simply opens a specific file from some layout.
 */
class OpenItemListener implements View.OnClickListener {
// ------------------------------ FIELDS ------------------------------

    final ThumbnailLoadTask task;

// --------------------------- CONSTRUCTORS ---------------------------

    OpenItemListener(ThumbnailLoadTask task) {
        this.task = task;
    }

// --------------------- Interface View.OnClickListener ---------------------


    @Override
    public void onClick(View v) {
        // The path is read at click time; decodeSampled set it before this listener existed.
        task.owner.listener.onItemOpened(task.path);
    }
}
