package com.elvelin.stickereditor.privacy;

import android.app.Activity;
import android.view.View;

/**
 * Opens the policy dialog on top of the consent dialog, which stays open underneath.
 */
class LearnMoreListener implements View.OnClickListener {
    final Activity activity;
    final ConsentManager consentManager;

    LearnMoreListener(ConsentManager consentManager, Activity act) {
        this.consentManager = consentManager;
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.consentManager.showPolicyDialog(this.activity);
    }
}
