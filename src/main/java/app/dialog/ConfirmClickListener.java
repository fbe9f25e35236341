/*
 * Adapts a SweetAlertDialog confirm-button click to the app's ConfirmListener. The action is
 * handed the builder rather than the dialog, so it closes the alert through AlertBuilder methods.
 */
package app.dialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.alert.ConfirmListener;

class ConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {

    final SweetAlertBuilder builder;
    final ConfirmListener action;

    ConfirmClickListener(SweetAlertBuilder builder, ConfirmListener action) {
        this.builder = builder;
        this.action = action;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        action.onClick(builder);
    }
}
