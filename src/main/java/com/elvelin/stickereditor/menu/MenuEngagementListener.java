package com.elvelin.stickereditor.menu;

import com.elvelin.stickereditor.engagement.UnlockCallback;

/**
 * Callback passed to the unlock dialog. Completion triggers no action in the menu.
 */
class MenuEngagementListener implements UnlockCallback {
    final MainMenuActivity activity;

    MenuEngagementListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnlock() {
    }
}
