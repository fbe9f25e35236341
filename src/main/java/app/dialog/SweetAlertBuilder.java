/*
 * Implements the app's AlertBuilder on top of one SweetAlertDialog created in the constructor.
 * Each setter forwards straight to that dialog and returns this for chaining. Button listeners are
 * wrapped in CancelClickListener or ConfirmClickListener, and both hand this builder back to the
 * action, so actions close the alert through dismiss. show and dismiss act on that same dialog
 * instance.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.alert.AlertBuilder;
import app.alert.AlertType;
import app.alert.ConfirmListener;
import app.alert.DialogClickListener;

public class SweetAlertBuilder extends AlertBuilder {

    /**
     * Created once per builder, so every setter, show and dismiss call touches this one dialog;
     * reusing a builder reconfigures the same alert.
     */
    private SweetAlertDialog dialog;

    /**
     * The dialog exists as soon as the builder does, so setters may be called in any order before
     * show.
     */
    public SweetAlertBuilder(Context ctx) {
        super(ctx);
        dialog = new SweetAlertDialog(ctx);
    }


    @Override
    public AlertBuilder setCancelText(String text) {
        dialog.setCancelText(text);
        return this;
    }

    @Override
    public AlertBuilder setContentText(String text) {
        dialog.setContentText(text);
        return this;
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public AlertBuilder setConfirmText(String text) {
        dialog.setConfirmText(text);
        return this;
    }

    @Override
    public AlertBuilder setImage(Drawable drawable) {
        dialog.setCustomImage(drawable);
        return this;
    }

    @Override
    public AlertBuilder setTitle(String text) {
        dialog.setTitleText(text);
        return this;
    }

    /**
     * Maps the app's AlertType onto SweetAlertDialog's type constants; DEFAULT_TYPE becomes
     * NORMAL_TYPE. An AlertType without a case leaves the current type untouched. A null type
     * makes the enum switch throw NullPointerException.
     */
    public AlertBuilder setType(AlertType type){
        switch (type){
            case CUSTOM_IMAGE_TYPE:
                dialog.changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                break;
            case WARNING_TYPE:
                dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                break;
            case DEFAULT_TYPE:
                dialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                break;
            case SUCCESS_TYPE:
                dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                break;
            case ERROR_TYPE:
                dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                break;
            case PROGRESS_TYPE:
                dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                break;
        }
        return this;
    }

    @Override
    public AlertBuilder setCancelListener(DialogClickListener cancelAction) {
        // The wrapper passes this builder, not the SweetAlertDialog, to the action, so the action
        // only sees AlertBuilder methods.
        dialog.setCancelClickListener(new CancelClickListener(this, cancelAction));
        return this;
    }

    @Override
    public AlertBuilder setConfirmListener(ConfirmListener confirmAction) {
        // Same wrapping as the cancel listener, but typed for ConfirmListener actions.
        dialog.setConfirmClickListener(new ConfirmClickListener(this, confirmAction));
        return this;
    }


    @Override
    public AlertBuilder setShowCancel(boolean show) {
        dialog.showCancelButton(show);
        return this;
    }

    @Override
    public void dismiss() {
        // Calls cancel on the dialog. On Android, Dialog.cancel also runs any cancel listener set
        // on the dialog before dismissing it.
        dialog.cancel();
    }
}
