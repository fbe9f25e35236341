/*
 * Checks that the picker's OK button returns the colour set on its colorPicker field under the
 * PICKER_COLOR extra, then finishes.
 */
package com.elvelin.stickereditor.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.elvelin.stickereditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerActivityTest {

    @Test
    public void okReturnsTheChosenColour() {
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class).setup().get();
        // colorPicker is read directly, so the field must stay visible to this package.
        picker.colorPicker.setColor(Color.BLUE);
        picker.findViewById(R.id.btn_ok).performClick();
        // The editor test feeds the same result code 1 back, so the two must stay in step.
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals(Color.BLUE, shadowOf(picker).getResultIntent().getIntExtra("PICKER_COLOR", 0));
        assertTrue(picker.isFinishing());
    }
}
