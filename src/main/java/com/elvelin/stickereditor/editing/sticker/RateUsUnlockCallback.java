/*
 * When the user accepts the rate-us dialog, it calls StickerActivity.requestUnlock, which may
 * reveal a newly unlocked sticker.
 */
package com.elvelin.stickereditor.editing.sticker;

import app.dialog.RateUsCallback;

class RateUsUnlockCallback implements RateUsCallback {
    final StickerActivity activity;

    RateUsUnlockCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        this.activity.requestUnlock();
    }
}
