package com.elvelin.stickereditor.privacy;

import android.view.View;

/**
 * Closes the consent dialog without storing any consent status.
 */
class DismissDialogListener implements View.OnClickListener {
    final ConsentManager consentManager;

    DismissDialogListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public void onClick(View v) {
        this.consentManager.dialog.cancel();
    }
}
