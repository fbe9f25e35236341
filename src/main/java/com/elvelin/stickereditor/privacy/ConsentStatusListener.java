package com.elvelin.stickereditor.privacy;

import android.app.Activity;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Receives the result of ConsentManager.requestConsentInfo.
 */
class ConsentStatusListener implements ConsentInfoUpdateListener {
    final Activity activity;
    final ConsentManager consentManager;

    ConsentStatusListener(ConsentManager consentManager, Activity act) {
        this.consentManager = consentManager;
        this.activity = act;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        this.consentManager.logMessage("User's consent status successfully updated: " + consentStatus);
        // Only users in the EEA or at an unknown location are handled. For everyone else, no
        // dialog is shown and the flag is left unchanged.
        if (ConsentInformation.getInstance(this.activity).isRequestLocationInEeaOrUnknown()) {
            this.consentManager.logMessage("User is from EU");
            if (consentStatus == ConsentStatus.UNKNOWN) {
                // The dialog appears only when no choice is stored. Passing false means it has no
                // close button.
                this.consentManager.showConsentDialog(this.activity, false);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                // For PERSONALIZED the flag is left as it is.
                this.consentManager.nonPersonalized = true;
            }
        } else {
            this.consentManager.logMessage("User is NOT from EU");
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // A failure is only logged. No dialog is shown and the flag is not changed.
        this.consentManager.logMessage("User's consent status failed to update: " + errorDescription);
    }
}
