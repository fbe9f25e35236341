/*
 * StickerEditActivity implements it to enable its colour button only for text stickers.
 */
package com.elvelin.stickereditor.editing.sticker;

/**
 * Told when a touch selects a sticker of a DraggableImageView or selects none.
 */
public interface StickerSelectionListener {
    void onStickerSelected(BaseSticker sticker);

    void onSelectionCleared();
}
