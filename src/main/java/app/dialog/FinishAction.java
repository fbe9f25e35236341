/*
 * Cancel action of the rate-us dialog: dismisses the dialog, then finishes the hosting activity.
 * No callback is notified.
 */
package app.dialog;

import android.app.Activity;

import app.alert.AlertBuilder;
import app.alert.DialogClickListener;

final class FinishAction implements DialogClickListener {

    final Activity activity;

    FinishAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        builder.dismiss();
        activity.finish();
    }
}
