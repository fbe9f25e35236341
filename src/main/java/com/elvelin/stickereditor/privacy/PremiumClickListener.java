package com.elvelin.stickereditor.privacy;

import android.content.Intent;
import android.view.View;

import com.elvelin.stickereditor.swissknife.iap.PremiumActivity;

/**
 * Opens the premium screen from the consent settings screen.
 */
class PremiumClickListener implements android.view.View.OnClickListener {
    final ConsentSettingsActivity activity;

    PremiumClickListener(ConsentSettingsActivity consentSettingsActivity) {
        activity = consentSettingsActivity;
    }

    @Override
    public void onClick(View v) {
        // The application context only names the target class. The start goes through the
        // activity, so no new-task flag is needed.
        Intent intent = new Intent(activity.getApplicationContext(), PremiumActivity.class);
        activity.startActivity(intent);
    }
}
