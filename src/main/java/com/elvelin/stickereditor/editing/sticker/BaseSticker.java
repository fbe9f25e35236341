/*
 * Holds a sticker's bitmap with three matrices (a current transform, a saved transform and a touch
 * matrix), a layer number, and active and dirty flags. Each matrix setter stores a copy of its
 * argument, so later changes to the caller's Matrix don't reach the sticker. Each getter returns
 * the stored object itself, and it is null until its setter has run.
 */
package com.elvelin.stickereditor.editing.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Represents a sticker.
 * All stickers have a Bitmap and Matrix.
 */
public class BaseSticker {
    public Bitmap bitmap;
    private int pendingIndex = -1;
    private Matrix transform = null;
    private Matrix savedTransform = null;
    private Matrix touchMatrix;
    private int layer;
    private boolean active;
    private boolean dirty;

    public BaseSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.dirty = false;
    }

    public void clearDirty() {
        dirty = false;
    }

    /**
     * Skips a null or already recycled bitmap, so a second call does nothing.
     */
    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public Matrix getSavedTransform() {
        return savedTransform;

    }

    public void setSavedTransform(Matrix in) {
        savedTransform = new Matrix(in);
    }

    public boolean isActive() {
        return active;
    }

    public Matrix getTouchMatrix() {
        return touchMatrix;
    }

    public void markDirty() {
        dirty = true;
    }

    public void setTouchMatrix(Matrix in) {
        touchMatrix = new Matrix(in);
    }

    public Matrix getTransform() {
        return transform;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setTransform(Matrix in) {
        this.transform = new Matrix(in);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
