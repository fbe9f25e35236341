/*
 * Drives DraggableImageView under Robolectric: a 200x120 bitmap is laid out in a 400x240 view, two
 * stickers are added, and synthetic MotionEvents built by touch are sent through the view.
 * Selection is observed through a listener that writes into the selected field, and map reads the
 * selected sticker's transform to check where its local points land after a drag or a pinch. Hit
 * testing is checked through the static stickerIndexAt, which returns the topmost sticker's index
 * or -1.
 */
package com.elvelin.stickereditor.editing.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DraggableImageViewTest {

    private DraggableImageView view;
    /**
     * Set by the listener to the last selected sticker and reset to null on clearing, so map may
     * only run after something is selected.
     */
    private BaseSticker selected;

    @Before
    public void photoWithTwoStickers() {
        view = new DraggableImageView(RuntimeEnvironment.getApplication(), null);
        view.setSelectionListener(new StickerSelectionListener() {
            @Override
            public void onStickerSelected(BaseSticker sticker) {
                selected = sticker;
            }

            @Override
            public void onSelectionCleared() {
                selected = null;
            }
        });
        view.setImageBitmap(Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 240);
        // Added first, so it is index 0 and lies under the 20x20 sticker added next; both are
        // centred, so the small one's local origin starts at (190,110).
        view.addSticker(new BaseSticker(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)), 1.0F);
        view.addSticker(new BaseSticker(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)), 1.0F);
    }

    /**
     * Takes x,y pairs, one per pointer, with pointer ids equal to their index; an odd trailing
     * value is dropped by the integer division.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta state, device and flags are all zero and precision is 1; the event goes
        // through dispatchTouchEvent as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Maps a point in the selected sticker's own coordinates to view coordinates; throws if
     * nothing is selected.
     */
    private float[] map(float x, float y) {
        float[] point = {x, y};
        selected.getTransform().mapPoints(point);
        return point;
    }

    @Test
    public void touchPicksTheTopmostStickerOrNone() {
        // (200,120) lies in both squares (180..220 and 190..210 across), so the later sticker 1
        // wins; (185,105) lies only in sticker 0; (5,5) lies in neither.
        assertEquals(1, DraggableImageView.stickerIndexAt(view, 200, 120));
        assertEquals(0, DraggableImageView.stickerIndexAt(view, 185, 105));
        assertEquals(-1, DraggableImageView.stickerIndexAt(view, 5, 5));
        // Touching empty space calls onSelectionCleared.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertNull(selected);
        touch(MotionEvent.ACTION_DOWN, 185, 105);
        assertSame(view.getOverlayList().get(0), selected);
    }

    @Test
    public void oneFingerDragsAndTwoFingersScaleAndRotate() {
        // Selects sticker 1 and drags it by (+30,+20), which moves its origin from (190,110) to
        // (220,130).
        touch(MotionEvent.ACTION_DOWN, 200, 120);
        touch(MotionEvent.ACTION_MOVE, 230, 140);
        touch(MotionEvent.ACTION_UP, 230, 140);
        assertEquals(220, map(0, 0)[0], 0.01);
        assertEquals(130, map(0, 0)[1], 0.01);
        // Pins the history length after setup and one complete drag.
        assertEquals(3, view.history.size());

        touch(MotionEvent.ACTION_DOWN, 230, 140);
        // The second finger's index is packed into the action with the pointer-index shift; the
        // fingers sit 20 apart on the line y=140.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 220, 140, 240, 140);
        // The move stacks the fingers vertically 40 apart: the distance doubles and the line
        // between them turns 90 degrees.
        touch(MotionEvent.ACTION_MOVE, 230, 120, 230, 160);
        float[] origin = map(0, 0);
        // (20,0) is the sticker's top-right corner, since it is 20 wide.
        float[] corner = map(20, 0);
        // Twice as far apart and turned a quarter: the top edge now points down, 40 long.
        assertEquals(0, corner[0] - origin[0], 0.01);
        assertEquals(40, corner[1] - origin[1], 0.01);
    }
}
