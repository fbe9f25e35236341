// Stand-in for the ad SDK's base activity: a plain AppCompatActivity, as no ad service runs here.
package ads;

import android.support.v7.app.AppCompatActivity;

public class AdActivity extends AppCompatActivity {
}
