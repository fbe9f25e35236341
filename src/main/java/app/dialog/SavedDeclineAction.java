/*
 * Decline button of the saved-and-share dialog: it closes the dialog, then calls the callback's
 * onDecline. It has no other side effect.
 */
package app.dialog;

import app.alert.AlertBuilder;
import app.alert.DialogClickListener;

final class SavedDeclineAction implements DialogClickListener {

    final SavedShareCallback callback;

    SavedDeclineAction(SavedShareCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(AlertBuilder builder) {

        builder.dismiss();

        callback.onDecline();
    }
}
