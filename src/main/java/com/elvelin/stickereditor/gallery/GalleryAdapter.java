package com.elvelin.stickereditor.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvelin.stickereditor.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Populates a RecyclerView with the gallery files.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    private final Context context;
    private File[] files;
    boolean selectionMode;
    SelectionListener listener; // Handle selection
    /**
     * Keyed by adapter position, so entries refer to positions, not files.
     */
    Map<Integer, Boolean> selections = new HashMap<>(); // Keep track of which files are selected

    /**
     * Constructs an adapter and binds it to the specified context and files.
     *
     * @param context The context to bind to
     * @param files   A collection of files to use
     */
    public GalleryAdapter(Context context, File[] files) {
        super();
        this.context = context;
        this.files = files;
    }

    boolean isSelected(int pos) {
        // containsKey guards get, whose unboxing would fail for an absent key.
        return selections.containsKey(pos) && selections.get(pos);
    }

    /**
     * Derives a sample size for the bitmap decoder from the decoded bounds of an image
     * without decoding the whole thing.
     */
    static int calculateSampleSize(BitmapFactory.Options options, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 when the height is within reqHeight.
        int inSampleSize = 1;

        if (height > reqHeight) {
            final int halfHeight = height / 2;
            // Doubles while half the height, divided by the size, exceeds reqHeight: height 2000,
            // req 250 gives 1000→500→250, so 4, decoding 500px tall.
            while ((halfHeight / inSampleSize) > reqHeight) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

// ------------------------ CANONICAL METHODS ------------------------


    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = View.inflate(context, R.layout.gallery_item, null);
        return new GalleryViewHolder(this, root);
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    @Override
    public void onViewRecycled(GalleryViewHolder galleryViewHolder) {
        super.onViewRecycled(galleryViewHolder);
    }

    @Override
    public void onBindViewHolder(final GalleryViewHolder holder, final int pos) {
        final File file = files[pos];
        // Clears the recycled holder's old thumbnail, and the listener that opened its old file,
        // while the new one loads.
        holder.preview.setImageResource(0);
        holder.preview.setOnClickListener(null);

        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.INVISIBLE);

        // Listeners are rebuilt on every bind so they carry this position and file.
        holder.preview.setOnLongClickListener(new ItemLongClickListener(this, pos, file));
        holder.checkBox.setOnClickListener(new SelectClickListener(this, pos, file, holder));
        holder.checkBox.setChecked(isSelected(pos));
        // Set before the task starts so stale tasks for this holder see a mismatch.
        holder.setPosition(pos);
        // Generate the thumbnail asynchronously
        new ThumbnailLoadTask(this, pos, holder).execute(new String[]{file.getAbsolutePath()});
    }

    void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving selection mode drops all selections.
        if (!selectionMode) selections.clear();
        notifyDataSetChanged();
    }

    public void setFiles(File[] files) {
        // Does not notify; callers must trigger a redraw themselves.
        this.files = files;
    }

}
