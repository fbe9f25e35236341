/*
 * Confirm handler for StickerActivity's come-back dialog: it only cancels the dialog, so
 * confirming changes no unlock or rating state.
 */
package com.elvelin.stickereditor.editing.sticker;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    final StickerActivity activity;

    DismissClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sd) {
        sd.cancel();
    }
}
