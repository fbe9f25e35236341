/*
 * Keeps the preview image and checkbox of one grid item, plus the adapter position it was last
 * bound to.
 */
package com.elvelin.stickereditor.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.elvelin.stickereditor.R;

/**
 * Container for the elements in a single gallery_item.xml layout.
 */
class GalleryViewHolder extends RecyclerView.ViewHolder {
// ------------------------------ FIELDS ------------------------------

    final GalleryAdapter owner;

    ImageView preview;
    /**
     * Rewritten on every bind; ThumbnailLoadTask compares it with its own position and drops a
     * late thumbnail once the holder shows another item.
     */
    int position;
    CheckBox checkBox;

// --------------------------- CONSTRUCTORS ---------------------------

    GalleryViewHolder(GalleryAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.preview = (ImageView) itemView.findViewById(R.id.previewView);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
    }

// -------------------------- OTHER METHODS --------------------------

    public void setPosition(int position) {
        this.position = position;
    }
}
