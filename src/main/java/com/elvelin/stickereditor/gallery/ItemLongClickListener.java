/*
 * A long press flips the adapter's selection mode, shows or hides the top bar to match, and marks
 * the pressed item as selected.
 */
package com.elvelin.stickereditor.gallery;

import android.view.View;

import java.io.File;

/**
 * Toggles selection mode and selects the pressed item.
 */
class ItemLongClickListener implements View.OnLongClickListener {
// ------------------------------ FIELDS ------------------------------

    final GalleryAdapter adapter;
    final int position;
    final File file;

// --------------------------- CONSTRUCTORS ---------------------------

    ItemLongClickListener(GalleryAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

// --------------------- Interface View.OnLongClickListener ---------------------


    @Override
    public boolean onLongClick(View v) {
        adapter.selectionMode = !adapter.selectionMode;
        // Redraws every item so each checkbox appears or hides under the new mode.
        adapter.notifyDataSetChanged();
        adapter.listener.setTopBarVisible(adapter
                .selectionMode);

        adapter.selections.put(position, true);
        adapter.listener.onItemSelected(position, file, true);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
