/*
 * Inflates a layout holding a ColorPicker and an OK button, and passes the activity to
 * ColorPickerConfirmListener. The picker is kept in a field that classes of this package can read.
 */
package com.elvelin.stickereditor.editing;

import android.os.Bundle;

import com.elvelin.stickereditor.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import base.BaseActivity;

/**
 * Lets the user choose a colour; OK returns it under PICKER_COLOR with result code 1.
 */
public class ColorPickerActivity extends BaseActivity {

    ColorPicker colorPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
        findViewById(R.id.btn_ok).setOnClickListener(new ColorPickerConfirmListener(this));
    }
}
