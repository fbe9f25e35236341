/*
 * Cancel action of the mood dialog: closes the dialog, then calls onDecline. It records nothing in
 * RatingPrefs.
 */
package app.dialog;

import app.alert.AlertBuilder;
import app.alert.DialogClickListener;

final class DeclineAction implements DialogClickListener {

    final RatingCallback callback;

    DeclineAction(RatingCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        builder.dismiss();
        callback.onDecline();
    }
}
