/*
 * Confirm button of the saved-and-share dialog: it closes the dialog, then calls onAccept on the
 * callback.
 */
package app.dialog;

import app.alert.AlertBuilder;
import app.alert.ConfirmListener;

final class SavedShareAction implements ConfirmListener {
    final SavedShareCallback callback;

    SavedShareAction(SavedShareCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(AlertBuilder builder) {
        builder.dismiss();

        callback.onAccept();
    }
}
