/*
 * Drives the editing of one image URI. onCreate wires every toolbar button to onClick and asks
 * StickerRenderer to load the image, and onActivityResult applies what the sticker, colour and
 * filter screens return. On rotate and after a filter, the renderer reloads from the original URI
 * with the stored filterIndex. Selection events from the editor view enable the colour button only
 * for a text sticker. Saving writes a PNG, keeps its File for sharing, then shows a dialog built
 * with a ToggleCallback.
 */
package com.elvelin.stickereditor.editing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.editing.sticker.BaseSticker;
import com.elvelin.stickereditor.editing.sticker.DraggableImageView;
import com.elvelin.stickereditor.editing.sticker.StickerActivity;
import com.elvelin.stickereditor.editing.sticker.StickerSelectionListener;
import com.elvelin.stickereditor.editing.sticker.TextSticker;
import com.elvelin.stickereditor.menu.FilterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.dialog.FeedbackDialogs;
import app.dialog.RatingCallback;
import base.BaseActivity;
import rating.RatingState;
import util.ImageUtils;
import util.Storage;

/**
 * Edits the image in the intent data: stickers, text, colour, filter, rotation, then saves the
 * result into the edits folder and offers to share it.
 */
public class StickerEditActivity extends BaseActivity
        implements View.OnClickListener, StickerSelectionListener, RatingCallback {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the three screens apart by
     * them.
     */
    static final int PICK_STICKER = 1;
    static final int PICK_COLOR = 2;
    static final int PICK_FILTER = 3;

    DraggableImageView editorView;
    private StickerRenderer renderer;
    private Bitmap bitmap;
    private Uri imageUri;
    private File savedFile;
    /**
     * -1 means no filter has been chosen. It is passed to loadImage unchanged, so a rotation keeps
     * the current filter.
     */
    private int filterIndex = -1;
    /**
     * Starts disabled and follows the selection, because only a text sticker takes a colour.
     */
    private View colorButton;

    /**
     * Shows the rating prompt that ReadyCallback announces.
     */
    static void showRatingPrompt(StickerEditActivity editor) {
        // The editor serves as both the context and the RatingCallback of the dialog.
        FeedbackDialogs.showMoodDialog(editor, editor);
    }

    /**
     * Shares the saved file through a chooser; a true flag then closes the editor.
     */
    static void shareSavedFile(StickerEditActivity editor, boolean finishAfter) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        // savedFile is set by save, so a save must have run before this. The URI for the file
        // comes from ImageUtils.
        send.putExtra(Intent.EXTRA_STREAM, ImageUtils.getFileUri(editor, editor.savedFile));
        // The read grant lets the receiving app open the URI without a storage permission of its
        // own.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        editor.startActivity(Intent.createChooser(send, editor.getString(R.string.share)));
        // The chooser has already been started, so finishing here does not cancel the share.
        if (finishAfter) {
            editor.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_edit);
        editorView = (DraggableImageView) findViewById(R.id.editorView);
        editorView.setSelectionListener(this);
        int[] buttons = {R.id.btn_sticker, R.id.btn_text, R.id.btn_color, R.id.btn_filter,
                R.id.btn_rotate, R.id.btn_clear, R.id.btn_save};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        colorButton = findViewById(R.id.btn_color);
        colorButton.setEnabled(false);

        imageUri = getIntent().getData();
        renderer = new StickerRenderer(this);
        // The first load passes false and -1, so it neither rotates nor applies a filter.
        renderer.loadImage(imageUri, this, false, -1);
        RatingState.register(this, new ReadyCallback(this));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public DraggableImageView getStickerView() {
        return editorView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sticker) {
            startActivityForResult(new Intent(this, StickerActivity.class), PICK_STICKER);
        } else if (id == R.id.btn_text) {
            renderer.showTextDialog(new TextStickerCallback(this));
        } else if (id == R.id.btn_color) {
            startActivityForResult(new Intent(this, ColorPickerActivity.class), PICK_COLOR);
        } else if (id == R.id.btn_filter) {
            startActivityForResult(new Intent(this, FilterActivity.class).setData(imageUri), PICK_FILTER);
        } else if (id == R.id.btn_rotate) {
            // Rotation reloads from the URI with the current filter index rather than transforming
            // the bitmap on screen.
            renderer.loadImage(imageUri, this, true, filterIndex);
        } else if (id == R.id.btn_clear) {
            renderer.refresh();
        } else if (id == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        Bitmap result = renderer.renderToBitmap();
        // The millisecond timestamp gives each save its own name, so repeated saves land in
        // separate files.
        savedFile = new File(Storage.getEditsDir(this), "edit_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(savedFile);
            // The inner try closes the stream even if compress throws. An IOException from open or
            // close shows the toast and skips the share dialog.
            try {
                // The quality value 100 is ignored for PNG, which is lossless.
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog appears only after the file has been written and closed.
        FeedbackDialogs.showSavedAndShareDialog(this, new ToggleCallback(this, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs its own request code and result code. The colour result applies only
        // if a text sticker is still selected when the picker returns; otherwise it is dropped.
        if (requestCode == PICK_STICKER && resultCode == -3) {
            // The picked sticker arrives as a drawable resource id in the data extra and is added
            // at scale 1.0.
            Bitmap sticker = BitmapFactory.decodeResource(getResources(), data.getIntExtra("data", 0));
            editorView.addSticker(new BaseSticker(sticker), 1.0F);
        } else if (requestCode == PICK_COLOR && resultCode == 1
                && editorView.getSelectedSticker() instanceof TextSticker) {
            ((TextSticker) editorView.getSelectedSticker()).setColor(data.getIntExtra("PICKER_COLOR", Color.WHITE));
            editorView.invalidate();
        } else if (requestCode == PICK_FILTER && resultCode != -1) {
            // The result code is the chosen filter's index; -1 means none was chosen.
            filterIndex = resultCode;
            // The new index is stored first, so a later rotate reuses it.
            renderer.loadImage(imageUri, this, false, filterIndex);
        }
    }

    @Override
    public void onStickerSelected(BaseSticker sticker) {
        // Any other sticker type disables the button, so selecting an image sticker after a text
        // one turns colour off.
        colorButton.setEnabled(sticker instanceof TextSticker);
    }

    @Override
    public void onSelectionCleared() {
        colorButton.setEnabled(false);
    }

    @Override
    public void onAccept() {
        // The rating dialogs record the rating and open the store themselves.
    }

    @Override
    public void onDecline() {
        // Nothing to undo: a declined prompt leaves the photo as it is.
    }
}
