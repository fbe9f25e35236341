/*
 * Decodes every resource id into a bitmap in the constructor, so item count and positions follow
 * the ids list index for index. onCreateViewHolder builds each cell in code as a vertical layout
 * of a square image over a label, sized from the inherited thumbnail settings when the cell is
 * made. onBindViewHolder applies the lock state on every bind. Each holder listens for clicks on
 * its whole cell and forwards the tap to the dispatcher.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.LockableAdapter;
import app.events.Dispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of drawable resources. Their bitmaps are decoded once into items; a tap dispatches the
 * tapped position, its resource id and whether it is locked. A locked item shows its image faded
 * over a lock, or only the lock when images are not visible when locked.
 */
public abstract class ImageListAdapter extends LockableAdapter {

    /**
     * Alpha on the 0 to 255 scale that setImageAlpha uses; 255, set for open items, is fully
     * opaque.
     */
    private static final int LOCKED_IMAGE_ALPHA = 80;

    protected final Context context;
    /**
     * Index i holds the decoded bitmap of ids.get(i); the label and the click both rely on that
     * pairing.
     */
    protected final List<Bitmap> items = new ArrayList<>();
    private final List<Integer> ids;
    private final Dispatcher<Integer> dispatcher;

    public ImageListAdapter(Context context, List<Integer> ids, Dispatcher<Integer> dispatcher, int unlocked) {
        this.context = context;
        this.ids = ids;
        this.dispatcher = dispatcher;
        this.unlocked = unlocked;
        // Decoding runs once per id on the constructing thread; items is built only here and never
        // follows later changes to ids.
        for (int id : ids) {
            items.add(BitmapFactory.decodeResource(context.getResources(), id));
        }
    }

    protected void bindImage(ImageView iv, int position) {
        iv.setImageBitmap(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        // Padding and size are read here, so changing them later affects only holders created
        // afterwards.
        item.setPadding(thumbnailPadding, thumbnailPadding, thumbnailPadding, thumbnailPadding);
        ImageView image = new ImageView(context);
        item.addView(image, new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
        TextView label = new TextView(context);
        item.addView(label);
        return new ImageHolder(item, image, label);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageHolder holder = (ImageHolder) viewHolder;
        boolean locked = isLocked(position);
        // Both branches set the image, so a recycled holder never keeps the bitmap of a previous
        // position.
        if (locked && !imagesVisibleWhenLocked) {
            holder.image.setImageDrawable(null);
        } else {
            bindImage(holder.image, position);
        }
        // Alpha and background are reset for open items too, because holders are reused across
        // positions.
        holder.image.setImageAlpha(locked ? LOCKED_IMAGE_ALPHA : 255);
        if (locked) {
            holder.image.setBackgroundResource(android.R.drawable.ic_lock_lock);
        } else {
            holder.image.setBackground(null);
        }
        holder.label.setVisibility(showLabels ? View.VISIBLE : View.GONE);
        // The label is the resource's entry name, looked up from the id at the same position.
        holder.label.setText(context.getResources().getResourceEntryName(ids.get(position)));
    }

    class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView image;
        final TextView label;

        ImageHolder(View itemView, ImageView image, TextView label) {
            super(itemView);
            this.image = image;
            this.label = label;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than bind time, so it reflects the
            // holder's current place in the adapter.
            int position = getAdapterPosition();
            dispatcher.dispatch(position, ids.get(position), isLocked(position));
        }
    }
}
