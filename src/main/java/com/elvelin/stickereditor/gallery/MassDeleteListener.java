package com.elvelin.stickereditor.gallery;

import android.view.View;

import java.util.List;

/**
 * Triggered when the trash button is clicked. Deletes the selected files.
 */
class MassDeleteListener implements View.OnClickListener {
// ------------------------------ FIELDS ------------------------------

    final GalleryActivity owner;

// --------------------------- CONSTRUCTORS ---------------------------

    MassDeleteListener(GalleryActivity owner) {
        this.owner = owner;
    }

// --------------------- Interface View.OnClickListener ---------------------


    @Override
    public void onClick(View v) {
        // Passes the activity's live selectedFiles list, not a copy; refreshGallery clears it
        // afterwards.
        new DeleteFilesTask(owner, owner).execute(new List[]{owner.selectedFiles});
    }
}
