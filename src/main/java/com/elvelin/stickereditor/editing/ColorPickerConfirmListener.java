/*
 * Sends the colour picked in ColorPickerActivity back to the screen that opened it, then closes
 * the picker.
 */
package com.elvelin.stickereditor.editing;

import android.content.Intent;
import android.view.View;

class ColorPickerConfirmListener implements View.OnClickListener {
	final ColorPickerActivity activity;

	ColorPickerConfirmListener(ColorPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("PICKER_COLOR", this.activity.colorPicker.getColor());
		// The result code is 1, not RESULT_OK (-1), so the caller must match 1 to read the
		// PICKER_COLOR extra.
		this.activity.setResult(1, intent);
		this.activity.finish();
	}
}
