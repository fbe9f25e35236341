/*
 * Adapts a SweetAlertDialog cancel-button click to the app's DialogClickListener. The action
 * receives the builder rather than the raw dialog, so it can close the alert through builder
 * methods such as dismiss.
 */
package app.dialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.alert.DialogClickListener;

class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {

    final SweetAlertBuilder builder;
    final DialogClickListener action;

    CancelClickListener(SweetAlertBuilder builder, DialogClickListener action) {
        this.builder = builder;
        this.action = action;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        action.onClick(builder);
    }
}
