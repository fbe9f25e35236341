package com.elvelin.stickereditor.editing;

import app.dialog.SavedShareCallback;

class ToggleCallback implements SavedShareCallback {
	final StickerEditActivity editor;
	final boolean flag;

	ToggleCallback(StickerEditActivity editor, boolean flag) {
		this.editor = editor;
		this.flag = flag;
	}

	@Override
	public void onDecline() {
	}

	/**
	 * Only acceptance forwards the stored flag to the editor; declining does nothing.
	 */
	@Override
	public void onAccept() {
		StickerEditActivity.access$1100(this.editor, this.flag);
	}
}
