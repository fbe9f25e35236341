package com.elvelin.stickereditor.editing;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.EditText;

import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.editing.sticker.BaseSticker;
import com.elvelin.stickereditor.editing.sticker.DraggableImageView;
import com.elvelin.stickereditor.menu.FilterActivity;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import util.ImageUtils;

/**
 * The context must be a StickerEditActivity, because several methods cast it to one.
 */
public class StickerRenderer {

    private Context context;
    private Bitmap bitmap;
    private Matrix matrix = new Matrix();

    public StickerRenderer(Context context) {
        this.context = context;
    }


    /**
     * Builds the matrix that draws an overlay from touch space onto the full-size bitmap.
     */
    private static Matrix buildOverlayMatrix(BaseSticker overlay, float paddingScale) {
        // A missing transform counts as the identity matrix.
        Matrix desiredTransform = overlay.getTransform();

        // Translation that removes the offset of the touch matrix.
        Matrix touchToNativeMat = overlay.getTouchMatrix();
        float[] values = new float[9];
        touchToNativeMat.getValues(values);

        // Only the translation of the touch matrix is undone; its scale and rotation are not.
        float dX = -values[Matrix.MTRANS_X];
        float dY = -values[Matrix.MTRANS_Y];
        Matrix transMat = new Matrix();
        transMat.postTranslate(dX, dY);

        Matrix paddingScaleMat = new Matrix();
        paddingScaleMat.postScale(paddingScale, paddingScale, 0, 0);

        // The actual overlay transform matrix will be:
        // (Desired transform) * (Translate to 0,0) * (Scale to padding)
        // This builds up those commands in the opposite order:
        Matrix overlayMatrix = new Matrix();
        desiredTransform = (null == desiredTransform) ? (new Matrix()) : desiredTransform;
        overlayMatrix.postConcat(desiredTransform);
        overlayMatrix.postConcat(transMat);
        overlayMatrix.postConcat(paddingScaleMat);
        return overlayMatrix;
    }

    /**
     * Returns a new ARGB_8888 copy of the activity's bitmap with the overlays drawn on it. The
     * source is left unchanged. Returns null when there is no bitmap or the copy fails.
     */
    @SuppressLint("NewApi")
    public Bitmap renderToBitmap() {
        StickerEditActivity activity = (StickerEditActivity) this.context;
        Bitmap src = activity.getBitmap();
        if (src == null) {
            return null;
        }

        // Copy into a mutable Bitmap
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        // Bitmap.copy returns null if the copy cannot be made.
        if (result == null) {
            return null;
        }
        Canvas canvas = new Canvas(result);

        // Scale from the bitmap area shown in the view to the full-size bitmap.
        DraggableImageView draggableImageView = activity.getStickerView();
        RectF bitmapSizeWithPadding = draggableImageView.getInnerBitmapSize();
        // Ratio of full width to displayed width, e.g. 2000 / 500f gives 4.0. A zero displayed
        // width gives infinity.
        float renderPaddingScale = result.getWidth() / bitmapSizeWithPadding.width();

        List<BaseSticker> overlays = draggableImageView.getOverlayList();
        if (overlays.size() > 0) {
            // Draw the overlays
            Enumeration<BaseSticker> overlayEnum = Collections.enumeration(overlays);
            while (overlayEnum.hasMoreElements()) {
                BaseSticker overlay = overlayEnum.nextElement();
                // Overlays are drawn in list order, so later entries cover earlier ones.
                canvas.drawBitmap(overlay.bitmap, buildOverlayMatrix(overlay, renderPaddingScale), null);
            }
        }

        return result;
    }

    public void refresh() {
        StickerEditActivity activity = (StickerEditActivity) this.context;
        activity.getStickerView().reset();
        activity.getStickerView().invalidate();
    }


    /**
     * Rotation happens before filtering, so the filter sees the rotated image. A filterIndex of -1
     * skips filtering.
     */
    public void loadImage(Uri uri, StickerEditActivity editor, boolean rotate, int filterIndex) {

        this.bitmap = ImageUtils.decodeBitmap(editor, uri, editor, true);
        if (rotate) {
            matrix.postRotate(90);
        }
        if (!matrix.isIdentity()) {
            this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), matrix, true);
        }
        if (filterIndex != -1) {
            GPUImage gpuImage = new GPUImage(editor);
            // Any filterIndex other than -1 must be a valid index into FilterActivity.filters.
            gpuImage.setFilter(FilterActivity.filters.get(filterIndex));
            gpuImage.setImage(this.bitmap);
            this.bitmap = gpuImage.getBitmapWithFilterApplied();
        }

        editor.getStickerView().setImageBitmap(this.bitmap);
        editor.setBitmap(this.bitmap);
    }

    /**
     * Only Ok delivers text. Dismissing the dialog any other way calls nothing.
     */
    public void showTextDialog(TextCallback callback) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
        alert.setTitle(R.string.addtext);
        EditText text = new EditText(this.context);
        alert.setView(text);
        alert.setPositiveButton("Ok", new TextInputConfirmListener(this, callback, text));
        alert.show();
    }
}
