package com.elvelin.stickereditor.privacy;

import android.widget.CompoundButton;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Writes a consent status on every toggle and never sets UNKNOWN. ConsentManager.nonPersonalized
 * is not updated by this listener.
 */
class ConsentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ConsentSettingsActivity activity;

    ConsentSwitchListener(ConsentSettingsActivity consentSettingsActivity) {
        this.activity = consentSettingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConsentStatus consentStatus;
        if (isChecked) {
            // Switch on means non-personalised and off means personalised, mirroring how
            // ConsentSettingsActivity initialises it.
            consentStatus = ConsentStatus.NON_PERSONALIZED;
        } else {
            consentStatus = ConsentStatus.PERSONALIZED;
        }

        ConsentInformation.getInstance(this.activity)
                .setConsentStatus(consentStatus);
    }
}
