/*
 * An UnlockCallback whose onUnlock does nothing, for places that require a callback but need no
 * unlock step. It holds the owning StickerActivity.
 */
package com.elvelin.stickereditor.editing.sticker;

import com.elvelin.stickereditor.engagement.UnlockCallback;

class NoopStickerCallback implements UnlockCallback {
// ------------------------------ FIELDS ------------------------------

    final StickerActivity owner;

// --------------------------- CONSTRUCTORS ---------------------------

    NoopStickerCallback(StickerActivity owner) {
        this.owner = owner;
    }

// --------------------- Interface UnlockCallback ---------------------


    @Override
    public void onUnlock() {
    }
}
