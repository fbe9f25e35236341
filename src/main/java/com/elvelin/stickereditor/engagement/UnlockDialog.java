/*
 * Shows a SweetAlert dialog with a custom image, a title and a confirm button. Clicking confirm
 * runs the given callback through DialogDismissListener and then cancels the dialog.
 */
package com.elvelin.stickereditor.engagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elvelin.stickereditor.R;

public class UnlockDialog {

    /**
     * Silences the lint warning for inflating a layout with a null parent.
     */
    @SuppressLint("InflateParams")
    public static void showUnlockDialog(Context context, int picture, UnlockCallback callback) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.unlock_dialog_layout,
                null);
        item.findViewById(R.id.unlockItem);
        String title = context.getString(R.string.unlock_dialog_title);
        String positive = context.getString(R.string.unlock_dialog_thank_you);

        SweetAlertDialog dialog = new SweetAlertDialog(context,
                SweetAlertDialog.CUSTOM_IMAGE_TYPE).setCustomImage(picture)
                .setTitleText(title).setConfirmText(positive);

        // The callback may be null; the listener then only cancels the dialog.
        dialog.setConfirmClickListener(new DialogDismissListener(callback));
        dialog.show();
    }
}
