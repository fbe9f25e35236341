/*
 * Runs StickerEditActivity end to end under Robolectric on a real PNG written where the camera
 * would write it. The tests check stickers, text, colour, filter, rotation, clearing, saving,
 * sharing and the rating prompt. writePhoto, openEditor and enterText are static and shared, and
 * every test calls writePhoto first, so FileProvider roots are reset before any URI is built.
 */
package com.elvelin.stickereditor.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.os.Looper;
import android.widget.EditText;

import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.editing.sticker.StickerActivity;
import com.elvelin.stickereditor.editing.sticker.BaseSticker;
import com.elvelin.stickereditor.editing.sticker.TextSticker;
import com.elvelin.stickereditor.menu.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import rating.LaunchCounter;
import util.ImageUtils;
import util.Storage;

@RunWith(RobolectricTestRunner.class)
public class StickerEditActivityTest {

    /**
     * FileProvider keeps the storage roots it saw first in a static cache, while Robolectric gives
     * each test new folders: the cache is emptied before a test shares a file.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // Reflection reaches the private static field; get(null) works because the field is
        // static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * A photo as the camera leaves it: in the file that ImageUtils created, shared by URI.
     */
    public static Uri writePhoto(int width, int height, int color) throws Exception {
        forgetFileProviderRoots();
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        FileOutputStream out = new FileOutputStream(ImageUtils.createImageFile());
        // PNG keeps colours exact, so later pixel checks can compare against the erase colour.
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // A URI comes back only because the file now has bytes; an unwritten file would give null.
        return ImageUtils.getCapturedImageUri(RuntimeEnvironment.getApplication());
    }

    static StickerEditActivity openEditor(Uri photo) {
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class,
                new Intent(Intent.ACTION_VIEW, photo)).setup().get();
        // Idling runs the work the editor posted to the main looper during setup, so the test sees
        // a settled editor.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void stickerAndTextAreSavedOnThePhoto() throws Exception {
        StickerEditActivity editor = openEditor(writePhoto(200, 120, Color.WHITE));

        editor.findViewById(R.id.btn_sticker).performClick();
        // The sticker button starts the picker for a result, which the test answers itself instead
        // of running StickerActivity.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(StickerActivity.class.getName(), picker.getComponent().getClassName());
        // The reply carries the chosen drawable id under the data extra; it becomes the first
        // overlay.
        shadowOf(editor).receiveResult(picker, -3, new Intent().putExtra("data", R.drawable.sticker_01));

        enterText(editor, "Hello");
        assertEquals(2, editor.getStickerView().getOverlayList().size());
        assertTrue(editor.getStickerView().getOverlayList().get(1) instanceof TextSticker);

        editor.findViewById(R.id.btn_save).performClick();
        File[] edits = Storage.getEditsDir(editor).listFiles();
        // Each test gets new folders, so one save leaves exactly one file.
        assertEquals(1, edits.length);
        Bitmap saved = BitmapFactory.decodeFile(edits[0].getPath());
        assertEquals(200, saved.getWidth());
        assertEquals(120, saved.getHeight());
        // A corner pixel stays the photo's white while a middle pixel differs, which shows the
        // overlays were drawn into the saved image at the photo's own 200 by 120 size.
        assertEquals(Color.WHITE, saved.getPixel(5, 5));
        assertNotEquals(Color.WHITE, saved.getPixel(100, 80));

        SweetAlertDialog shareDialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the share dialog shown after saving starts a chooser and finishes the editor.
        shareDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(editor.isFinishing());
    }

    static void enterText(StickerEditActivity editor, String text) {
        editor.findViewById(R.id.btn_text).performClick();
        // The latest AlertDialog is the text entry dialog the button just opened, and its view is
        // the EditText.
        AlertDialog textDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(textDialog).getView()).setText(text);
        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyTextAddsNoStickerAndLinesOfTextStandApart() throws Exception {
        StickerEditActivity editor = openEditor(writePhoto(200, 120, Color.WHITE));
        // Neither empty text nor text made only of line breaks may add an overlay.
        enterText(editor, "");
        enterText(editor, "\n\n");
        assertEquals(0, editor.getStickerView().getOverlayList().size());

        enterText(editor, "H\nH\nH");
        Bitmap text = editor.getStickerView().getOverlayList().get(0).bitmap;
        int lines = 0;
        boolean inkAbove = false;
        // Counts lines as runs of rows that hold any non-transparent pixel. Each inked row
        // directly below an empty row adds one, so three H lines with gaps between them give 3,
        // while touching lines would merge into fewer.
        for (int y = 0; y < text.getHeight(); y++) {
            boolean ink = false;
            for (int x = 0; x < text.getWidth(); x++) {
                ink |= Color.alpha(text.getPixel(x, y)) != 0;
            }
            lines += ink && !inkAbove ? 1 : 0;
            inkAbove = ink;
        }
        assertEquals(3, lines);
    }

    @Test
    public void colourPickerRecoloursTheSelectedText() throws Exception {
        StickerEditActivity editor = openEditor(writePhoto(200, 120, Color.WHITE));
        // The colour button starts disabled while no text sticker exists.
        assertFalse(editor.findViewById(R.id.btn_color).isEnabled());
        enterText(editor, "Hi");
        editor.findViewById(R.id.btn_color).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ColorPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The reply uses result code 1 and the PICKER_COLOR extra; the newly entered text is the
        // selected sticker that turns red.
        shadowOf(editor).receiveResult(picker, 1, new Intent().putExtra("PICKER_COLOR", Color.RED));
        assertEquals(Color.RED, ((TextSticker) editor.getStickerView().getSelectedSticker()).getColor());
    }

    @Test
    public void filterRotateAndClearChangeThePhoto() throws Exception {
        // Runs AsyncTasks inline on the calling thread, so the filter's background work completes
        // inside the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Uri photo = writePhoto(200, 120, Color.WHITE);
        StickerEditActivity editor = openEditor(photo);
        editor.findViewById(R.id.btn_rotate).performClick();
        editor.findViewById(R.id.btn_filter).performClick();
        Intent filterIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The filter screen receives the original photo URI even though the editor rotated first.
        assertEquals(photo, filterIntent.getData());
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, filterIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        filters.findViewById(12).performClick();
        filters.findViewById(R.id.btn_apply).performClick();
        Bitmap before = editor.getBitmap();
        // The filter's own result code is passed back with no intent, so the editor must obtain
        // the filtered image without result data.
        shadowOf(editor).receiveResult(filterIntent, shadowOf(filters).getResultCode(), null);
        assertNotEquals(before, editor.getBitmap());
        // The filtered bitmap keeps the width of 120 from the rotation done before filtering.
        assertEquals(120, editor.getBitmap().getWidth());

        editor.findViewById(R.id.btn_rotate).performClick();
        // A second rotation turns the 120 by 200 bitmap back to 200 by 120.
        assertEquals(200, editor.getBitmap().getWidth());
        assertEquals(120, editor.getBitmap().getHeight());

        editor.getStickerView().addSticker(new BaseSticker(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), 1.0F);
        // Clear removes every overlay, including one added directly through the sticker view.
        editor.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, editor.getStickerView().getOverlayList().size());
    }

    @Test
    public void afterRotateStickersAreSavedWhereTheScreenShowsThem() throws Exception {
        StickerEditActivity editor = openEditor(writePhoto(360, 240, Color.WHITE));
        BaseSticker sticker = new BaseSticker(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        sticker.bitmap.eraseColor(Color.BLUE);
        editor.getStickerView().addSticker(sticker, 1.0F);
        editor.findViewById(R.id.btn_rotate).performClick();
        editor.findViewById(R.id.btn_save).performClick();

        // Maps the sticker's 20 by 20 bounds through its transform to screen space, then through
        // the inverse of the image matrix to photo space. The saved pixel under that centre must
        // be the sticker's blue, so stickers must follow the photo when it is rotated.
        RectF onScreen = new RectF(0, 0, 20, 20);
        sticker.getTransform().mapRect(onScreen);
        Matrix screenToPhoto = new Matrix();
        editor.getStickerView().getImageMatrix().invert(screenToPhoto);
        float[] centre = {onScreen.centerX(), onScreen.centerY()};
        screenToPhoto.mapPoints(centre);
        Bitmap saved = BitmapFactory.decodeFile(Storage.getEditsDir(editor).listFiles()[0].getPath());
        assertEquals(Color.BLUE, saved.getPixel((int) centre[0], (int) centre[1]));
    }

    @Test
    public void ratingPromptOpensTheMoodDialogAfterThreeLaunches() throws Exception {
        // Three counted launches with no rating meet RatingState's threshold, so opening the
        // editor must show the mood dialog at once.
        for (int i = 0; i < 3; i++) {
            LaunchCounter.increment(RuntimeEnvironment.getApplication());
        }
        StickerEditActivity editor = openEditor(writePhoto(200, 120, Color.WHITE));
        SweetAlertDialog mood = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(mood.isShowing());
        assertEquals(editor.getString(R.string.mood_dialog_title), mood.getTitleText());
    }
}
