/*
 * When the unlock dialog reports an unlock, calls refresh on the StickerActivity's package-private
 * adapter.
 */
package com.elvelin.stickereditor.editing.sticker;

import com.elvelin.stickereditor.engagement.UnlockCallback;

class AdapterRefreshCallback implements UnlockCallback {
	final StickerActivity activity;

	AdapterRefreshCallback(StickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnlock() {
		this.activity.adapter.refresh();
	}
}
