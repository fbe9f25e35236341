/*
 * Opens FilterActivity on a 300x200 grey photo from StickerEditActivityTest.writePhoto, with
 * AsyncTasks run inline so the filter thumbnails exist before any assertion, and checks the result
 * code it finishes with. Each filter has a thumbnail whose view id is 10 plus the filter index;
 * apply returns the tapped index, while back, or apply with nothing tapped, returns -1.
 */
package com.elvelin.stickereditor.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.editing.StickerEditActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    private FilterActivity open() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent().setData(StickerEditActivityTest.writePhoto(300, 200, Color.GRAY));
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return filters;
    }

    @Test
    public void oneThumbnailPerFilterAndApplyReturnsTheTappedIndex() throws Exception {
        FilterActivity filters = open();
        HorizontalScrollView bar = filters.findViewById(R.id.horizontalScrollView);
        // Twelve thumbnails, one per filter, sit in the strip's single LinearLayout.
        assertEquals(12, ((LinearLayout) bar.getChildAt(0)).getChildCount());
        filters.findViewById(10 + 7).performClick();
        filters.findViewById(R.id.btn_apply).performClick();
        assertEquals(7, shadowOf(filters).getResultCode());
        assertTrue(filters.isFinishing());
    }

    @Test
    public void backOrApplyWithoutAFilterReturnsMinusOne() throws Exception {
        FilterActivity filters = open();
        filters.findViewById(10 + 3).performClick();
        // Back returns -1 even after a tap, so a tap alone commits nothing.
        filters.onBackPressed();
        assertEquals(-1, shadowOf(filters).getResultCode());

        // A fresh activity, so the earlier tap does not carry over.
        filters = open();
        filters.findViewById(R.id.btn_apply).performClick();
        assertEquals(-1, shadowOf(filters).getResultCode());
    }
}
