/*
 * Forwards the rating library's ready event to the editor's static showRatingPrompt; the event's
 * contents are not read.
 */
package com.elvelin.stickereditor.editing;

import rating.ReadyEvent;
import rating.ReadyListener;

class ReadyCallback implements ReadyListener {
	final StickerEditActivity editor;

	ReadyCallback(StickerEditActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onReady(ReadyEvent event) {
		StickerEditActivity.showRatingPrompt(this.editor);
	}
}
