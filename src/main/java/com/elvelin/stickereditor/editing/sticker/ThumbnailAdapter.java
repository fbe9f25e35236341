/*
 * Fills an ImageListAdapter with sticker thumbnails for a StickerActivity. The context, items,
 * dispatcher and unlocked count go to the superclass unchanged.
 */
package com.elvelin.stickereditor.editing.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import adapters.ImageListAdapter;
import app.events.Dispatcher;
import imaging.Thumbnails;

import java.util.List;

// Adapter to generate thumbnail layout for the stickers
class ThumbnailAdapter extends ImageListAdapter {
// ------------------------------ FIELDS ------------------------------

    final StickerActivity owner;

// --------------------------- CONSTRUCTORS ---------------------------

    ThumbnailAdapter(StickerActivity owner, Context context, List items, Dispatcher dispatcher, int unlocked) {
        super(context, items, dispatcher, unlocked);
        this.owner = owner;
    }

// ------------------------ CANONICAL METHODS ------------------------


    @Override
    protected void bindImage(ImageView iv, int position) {
        // Each bind asks Thumbnails.create for the item at this position, passing 120. The
        // returned bitmap is set straight on the view, on the thread doing the bind.
        final Bitmap bitmap = Thumbnails.create(items, position, 120);
        iv.setImageBitmap(bitmap);
    }

}
