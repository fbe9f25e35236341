package com.elvelin.stickereditor.privacy;

import android.app.Activity;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.elvelin.stickereditor.R;

/**
 * The consent dialog's "no" button. It stores NON_PERSONALIZED and sets the manager flag.
 */
class NonPersonalizedClickListener implements View.OnClickListener {
    final Activity activity;
    final ConsentManager consentManager;

    NonPersonalizedClickListener(ConsentManager consentManager, Activity act) {
        this.consentManager = consentManager;
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Uses the dialog field set by showConsentDialog, so it only works after that dialog has
        // been created.
        this.consentManager.dialog.cancel();
        this.consentManager.showToast(this.activity.getString(R.string.thank_you), this.activity);
        ConsentInformation.getInstance(this.activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // Keeps the in-memory flag matching the stored status.
        this.consentManager.nonPersonalized = true;
    }
}
