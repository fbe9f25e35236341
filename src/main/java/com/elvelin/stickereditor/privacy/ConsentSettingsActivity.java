package com.elvelin.stickereditor.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.Switch;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.elvelin.stickereditor.R;

/**
 * Settings screen with a switch for non-personalised ads and a button that opens the premium
 * screen.
 */
public class ConsentSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consent_layout);
        Switch consentSwitch = (Switch) findViewById(R.id.consent);
        ConsentStatus consentStatus = ConsentInformation.getInstance(this)
                .getConsentStatus();
        // The switch shows as on only for NON_PERSONALIZED. Any other status, including UNKNOWN,
        // shows as off.
        boolean nonPersonalized = ConsentStatus.NON_PERSONALIZED.equals(consentStatus);
        consentSwitch.setChecked(nonPersonalized);
        Intent resultIntent = new Intent();
        // Result code 1 is set up front, so it is returned however the screen is closed.
        setResult(1, resultIntent);
        // The listener is attached after setChecked, so the initial state is not written back as a
        // consent change.
        consentSwitch.setOnCheckedChangeListener(new ConsentSwitchListener(this));

        Button premiumButton = (Button) findViewById(R.id.iapbuttonfirst);
        premiumButton.setOnClickListener(new PremiumClickListener(this));
    }
}
