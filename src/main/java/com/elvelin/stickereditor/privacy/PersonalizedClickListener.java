package com.elvelin.stickereditor.privacy;

import android.app.Activity;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.elvelin.stickereditor.R;

/**
 * The consent dialog's "yes" button. It stores PERSONALIZED and clears the manager flag.
 */
class PersonalizedClickListener implements View.OnClickListener {
    final Activity activity;
    final ConsentManager consentManager;

    PersonalizedClickListener(ConsentManager consentManager, Activity act) {
        this.consentManager = consentManager;
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Uses the dialog field set by showConsentDialog, so it only works after that dialog has
        // been created.
        this.consentManager.dialog.cancel();
        this.consentManager.showToast(this.activity.getString(R.string.thank_you), this.activity);
        ConsentInformation.getInstance(this.activity).setConsentStatus(ConsentStatus.PERSONALIZED);
        this.consentManager.nonPersonalized = false;
    }
}
