/*
 * Draws the photo through ImageView, then each sticker's bitmap through its own transform in list
 * order, so later stickers cover earlier ones. Hit testing maps the touch point back through each
 * inverted transform, from the top of the list down. The static helpers give StickerTouchListener
 * the pinch distance, midpoint and angle it needs. addSticker and reset keep the sticker list, the
 * history stack, the selection and the listener in step, and each selection change marks stickers
 * active through setActive.
 */
package com.elvelin.stickereditor.editing.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Shows the photo with its stickers over it. Each sticker's transform maps its bitmap into view
 * coordinates; StickerTouchListener moves, scales and rotates the selected one.
 */
public class DraggableImageView extends ImageView {

    boolean touching;
    BaseSticker selectedSticker;
    /**
     * Sets draw and hit-test order: index 0 is the bottom sticker, and setLayer records each
     * sticker's index when it is added.
     */
    List<BaseSticker> overlays = new ArrayList<>();
    StickerSelectionListener selectionListener;
    /**
     * addSticker pushes a NEW entry holding a copy of the starting transform, so later edits to
     * the sticker's matrix leave it unchanged.
     */
    Stack<StickerState> history = new Stack<>();
    private final Paint selectionPaint = new Paint();

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3);
        selectionPaint.setColor(Color.CYAN);
        setOnTouchListener(new StickerTouchListener(this));
    }

    /**
     * Distance between the first two pointers.
     */
    static float pointerDistance(MotionEvent event) {
        // Valid only while at least two pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Example: pointers at (0,0) and (3,4) give 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Index of the topmost sticker under the point, or -1.
     */
    static int stickerIndexAt(DraggableImageView view, float x, float y) {
        for (int i = view.overlays.size() - 1; i >= 0; i--) {
            BaseSticker sticker = view.overlays.get(i);
            Matrix inverse = new Matrix();
            // A transform that cannot be inverted, such as one scaled to zero, is skipped, so that
            // sticker cannot be hit.
            if (sticker.getTransform().invert(inverse)) {
                float[] point = {x, y};
                inverse.mapPoints(point);
                // Testing in the sticker's own bitmap space covers scale and rotation: any point
                // inside the rotated box maps into 0 to width by 0 to height.
                if (point[0] >= 0 && point[1] >= 0
                        && point[0] < sticker.bitmap.getWidth() && point[1] < sticker.bitmap.getHeight()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Sets point to the midpoint of the first two pointers.
     */
    static void pointerMidpoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * Angle in degrees of the line from the first pointer to the second.
     */
    float computeRotation(MotionEvent event) {
        // atan2 gives -180 to 180: pointers at (0,0) and (10,10) give 45, and swapping them gives
        // -135.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public void setSelectionListener(StickerSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public BaseSticker getSelectedSticker() {
        return selectedSticker;
    }

    void onSelectionChanged() {
        for (BaseSticker overlay : overlays) {
            // Only the selected sticker ends active; with no selection, every sticker is inactive.
            overlay.setActive(overlay == selectedSticker);
        }
    }

    /**
     * Puts the sticker, scaled, at the centre of the photo and selects it.
     */
    public void addSticker(BaseSticker sticker, float scale) {
        RectF inner = getInnerBitmapSize();
        Matrix transform = new Matrix();
        // Scaling comes before translating, so the offset uses the scaled size: a 100 by 100
        // sticker at scale 1 in a photo centred at (300, 400) is placed at (250, 350).
        transform.postScale(scale, scale);
        transform.postTranslate(inner.centerX() - sticker.bitmap.getWidth() * scale / 2,
                inner.centerY() - sticker.bitmap.getHeight() * scale / 2);
        sticker.setTransform(transform);
        // The touch matrix starts as the photo's current image matrix; setImageBitmap refreshes it
        // for every sticker later.
        sticker.setTouchMatrix(getImageMatrix());
        sticker.setLayer(overlays.size());
        overlays.add(sticker);
        history.push(new StickerState(sticker, new Matrix(transform), StickerAction.NEW));
        selectedSticker = sticker;
        onSelectionChanged();
        // selectionListener must be set before the first add or reset, since both call it without
        // a null check.
        selectionListener.onStickerSelected(sticker);
        invalidate();
    }

    /**
     * Shows a new photo; the stickers' touch matrices follow its image matrix, so that they are
     * saved where the screen shows them.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        for (BaseSticker overlay : overlays) {
            overlay.setTouchMatrix(getImageMatrix());
        }
    }

    /**
     * The area of the view that the photo fills.
     */
    public RectF getInnerBitmapSize() {
        // Requires a drawable. Its intrinsic bounds mapped through the image matrix give the
        // photo's area in view coordinates, without any letterbox space.
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    public List<BaseSticker> getOverlayList() {
        return overlays;
    }

    /**
     * Removes every sticker.
     */
    public void reset() {
        for (BaseSticker overlay : overlays) {
            // Bitmaps are recycled before the list is cleared, so none of the removed stickers can
            // be drawn again.
            overlay.recycleBitmap();
        }
        overlays.clear();
        history.clear();
        selectedSticker = null;
        selectionListener.onSelectionCleared();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BaseSticker overlay : overlays) {
            canvas.drawBitmap(overlay.bitmap, overlay.getTransform(), null);
        }
        if (selectedSticker != null) {
            // mapRect gives the axis-aligned box around the transformed bitmap, so a rotated
            // sticker's frame is larger than the sticker.
            RectF box = new RectF(0, 0, selectedSticker.bitmap.getWidth(), selectedSticker.bitmap.getHeight());
            selectedSticker.getTransform().mapRect(box);
            canvas.drawRect(box, selectionPaint);
        }
    }
}
