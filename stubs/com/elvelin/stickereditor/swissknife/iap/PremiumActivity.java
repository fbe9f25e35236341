// Stand-in for the premium (in-app billing) screen: no billing service runs here, so it says the
// purchase is unpaid and never sets the "subscriptionactive" preference.
package com.elvelin.stickereditor.swissknife.iap;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class PremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setPadding(40, 40, 40, 40);
        message.setText("Premium is unpaid: billing is not available here, so nothing is unlocked.");
        setContentView(message);
    }
}
