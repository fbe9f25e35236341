/*
 * Checks the gallery of saved edits: PNGs written into Storage.getEditsDir are listed by
 * GalleryActivity, which offers long-press selection with a counter, mass delete, an empty-state
 * hint and a tap that opens ImageViewerActivity with the file path. The @Before swaps the
 * AsyncTask executor for Runnable::run so thumbnail loading finishes inside each call; one test
 * later swaps in a no-op executor to hold a load back. GalleryAdapter's sample-size helper and
 * selection state are also tested directly.
 */
package com.elvelin.stickereditor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelin.stickereditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import util.Storage;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Set by open; item and counter read it, so every test using them calls open first.
     */
    private GalleryActivity gallery;

    @Before
    public void runTasksInPlace() {
        // Without this, thumbnail tasks would stay queued and the preview drawables would still be
        // null when asserted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Writes a blank bitmap of the given size as a full-quality PNG into the edits directory and
     * returns the file.
     */
    private static File writeEdit(String name, int width, int height) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(Storage.getEditsDir(context), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private void open() {
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GalleryViewHolder item(int position) {
        RecyclerView grid = gallery.findViewById(R.id.gallery);
        // There is no scrolling here, so only positions already laid out return a holder; the few
        // small items in these tests all fit.
        return (GalleryViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    private String counter() {
        return ((TextView) gallery.findViewById(R.id.choosenView)).getText().toString();
    }

    @Test
    public void selectDeleteAndOpenEdits() throws Exception {
        writeEdit("a.png", 40, 30);
        writeEdit("b.png", 40, 30);
        writeEdit("c.png", 40, 30);
        open();
        assertEquals(3, gallery.adapter.getItemCount());
        // The thumbnail is already set because tasks ran inline.
        assertNotNull(item(0).preview.getDrawable());

        // A long press enters selection mode, shows the top bar and selects that item; the counter
        // reads selected / total.
        item(0).preview.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.top_bar).getVisibility());
        assertEquals("1 / 3", counter());
        // The checkbox toggles an item, so two taps bring the count back to 1.
        item(1).checkBox.performClick();
        assertEquals("2 / 3", counter());
        item(1).checkBox.performClick();
        assertEquals("1 / 3", counter());
        item(2).checkBox.performClick();

        // With items 0 and 2 selected, mass delete removes two of three files, ends selection mode
        // and hides the top bar, while one remaining item keeps the hint hidden.
        gallery.findViewById(R.id.massDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Storage.getEditsDir(gallery).listFiles().length);
        assertEquals(1, gallery.adapter.getItemCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.top_bar).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.noImagesCreatedHint).getVisibility());

        // Outside selection mode a tap opens the viewer with the file's absolute path under
        // "image".
        item(0).preview.performClick();
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Storage.getEditsDir(gallery).listFiles()[0].getAbsolutePath(), viewer.getStringExtra("image"));

        // Deleting the last file shows the empty-state hint.
        item(0).preview.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewById(R.id.massDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.noImagesCreatedHint).getVisibility());
    }

    @Test
    public void aRecycledItemOpensNothingBeforeItsThumbnailLoads() throws Exception {
        writeEdit("a.png", 40, 30);
        writeEdit("b.png", 40, 30);
        open();
        GalleryViewHolder holder = item(0);
        // With a no-op executor, binding the holder to position 1 starts a load that never runs;
        // the following tap must start nothing rather than open the file the holder showed before.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        gallery.adapter.onBindViewHolder(holder, 1);
        holder.preview.performClick();
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void emptyGalleryShowsTheHint() {
        open();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.noImagesCreatedHint).getVisibility());
    }

    @Test
    public void viewerShowsTheNamedFile() throws Exception {
        File edit = writeEdit("shown.png", 64, 48);
        // The viewer takes the path from the "image" extra; the check reads the bitmap of the
        // first child of the content view.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent().putExtra("image", edit.getAbsolutePath())).setup().get();
        ViewGroup content = viewer.findViewById(android.R.id.content);
        Bitmap shown = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
    }

    @Test
    public void sampleSizeHalvesUntilTheHeightFits() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = 2000;
        // A 2000 high image against a target of 250 gives 4, which decodes to 500, still no lower
        // than the target; a 200 high image is already under 250 and gives 1.
        assertEquals(4, GalleryAdapter.calculateSampleSize(options, 250));
        options.outHeight = 200;
        assertEquals(1, GalleryAdapter.calculateSampleSize(options, 250));
    }

    @Test
    public void leavingSelectionModeClearsTheSelection() {
        // An empty file array is enough to build the adapter.
        GalleryAdapter adapter = new GalleryAdapter(RuntimeEnvironment.getApplication(), new File[0]);
        adapter.setSelectionMode(true);
        // The selections map is written directly; turning selection mode off must clear it.
        adapter.selections.put(0, true);
        assertTrue(adapter.isSelected(0));
        adapter.setSelectionMode(false);
        assertFalse(adapter.isSelected(0));
    }
}
