/*
 * Lets the add-text dialog's positive button pass the typed string to a TextCallback.
 */
package com.elvelin.stickereditor.editing;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputConfirmListener implements DialogInterface.OnClickListener {
    final StickerRenderer renderer;
    final TextCallback callback;
    final EditText input;

    TextInputConfirmListener(StickerRenderer renderer, TextCallback callback, EditText input) {
        this.renderer = renderer;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The field is read when the button is pressed, so the callback gets whatever it holds
        // then; an empty field gives an empty string.
        this.callback.onText(this.input.getText().toString());
    }
}
