/*
 * Clicking an item's checkbox flips that item's entry in the adapter's selection map, reports the
 * new state to the listener, and sets the checkbox to match.
 */
package com.elvelin.stickereditor.gallery;

import android.view.View;

import java.io.File;

/**
 * Toggles the selection of a gallery item
 */
class SelectClickListener implements View.OnClickListener {
// ------------------------------ FIELDS ------------------------------

    final GalleryAdapter adapter;
    final int position;
    final File file;
    final GalleryViewHolder holder;

// --------------------------- CONSTRUCTORS ---------------------------

    SelectClickListener(GalleryAdapter adapter, int position, File file, GalleryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
        this.holder = holder;
    }

// --------------------- Interface View.OnClickListener ---------------------


    @Override
    public void onClick(View v) {
        // A position missing from the map counts as unselected, so the first click stores true and
        // the next one stores false.
        boolean isSelected = adapter.isSelected(position);
        adapter.selections.put(position, !isSelected);
        adapter.listener.onItemSelected(position, file, !isSelected);
        // Set explicitly so the box shows exactly the state just stored.
        holder.checkBox.setChecked(!isSelected);
    }
}
