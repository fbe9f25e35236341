/*
 * Bundles a sticker, a matrix and the action done to it, stored as given without copying.
 */
package com.elvelin.stickereditor.editing.sticker;

import android.graphics.Matrix;

public class StickerState {
    BaseSticker sticker;
    Matrix matrix;
    StickerAction action;

    public StickerState(BaseSticker bs, Matrix m, StickerAction a) {
        this.sticker = bs;
        this.matrix = m;
        this.action = a;
    }
}
