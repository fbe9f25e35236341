/*
 * Links a saved-file share prompt to the editor: accepting calls shareSavedFile with the stored
 * finishAfterShare flag, and declining does nothing.
 */
package com.elvelin.stickereditor.editing;

import app.dialog.SavedShareCallback;

class ToggleCallback implements SavedShareCallback {
	final StickerEditActivity editor;
	final boolean finishAfterShare;

	ToggleCallback(StickerEditActivity editor, boolean finishAfterShare) {
		this.editor = editor;
		this.finishAfterShare = finishAfterShare;
	}

	@Override
	public void onDecline() {
	}

	@Override
	public void onAccept() {
		StickerEditActivity.shareSavedFile(this.editor, this.finishAfterShare);
	}
}
