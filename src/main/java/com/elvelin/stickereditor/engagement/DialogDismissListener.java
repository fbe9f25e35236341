package com.elvelin.stickereditor.engagement;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Runs the callback, then cancels the dialog when the button is clicked.
 */
final class DialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
// ------------------------------ FIELDS ------------------------------

    final UnlockCallback callback;

// --------------------------- CONSTRUCTORS ---------------------------

    DialogDismissListener(UnlockCallback callback) {
        this.callback = callback;
    }

// --------------------- Interface OnSweetClickListener ---------------------


    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // A null callback is allowed; the dialog is still cancelled.
        if (callback != null) {
            callback.onUnlock();
        }
        // Cancel runs after onUnlock, so the dialog stays up while the callback executes.
        sweetAlertDialog.cancel();
    }
}
