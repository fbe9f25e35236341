package com.elvelin.stickereditor.editing;

import android.graphics.Color;

import com.elvelin.stickereditor.editing.sticker.TextSticker;

class TextStickerCallback implements TextCallback {
	final StickerEditActivity editor;

	TextStickerCallback(StickerEditActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onText(String text) {
		// Empty input, or only line breaks, adds no sticker; any other text is added at scale 1.0.
		if (text.replace("\n", "").length() != 0) {
			TextSticker sticker = new TextSticker(text, Color.WHITE);
			this.editor.editorView.addSticker(sticker, 1.0F);
		}
	}
}
