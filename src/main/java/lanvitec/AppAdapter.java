/*
 * Feeds a RecyclerView grid of promoted app icons. setItems queues every app as pending and
 * creates loaded, so it must precede fill and any binding. fill reads columns, the full-row cut
 * and maxRows to set batchSize, then starts that many icon loads. Each result reaches
 * onImageLoaded, which appends a loaded app. For a failed load it tries the next pending app in
 * the same slot while capacity remains. inFlight counts unresolved slots, and the done listener is
 * told when it reaches zero.
 */
package lanvitec;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import promoevents.ItemClickListener;
import promocommon.CrossPromoteListener;
import promocommon.LayoutResIds;
import imageloading.ImageLoadListener;
import imageloading.ImageLoadTask;
import imageloading.ImageLoader;
import promodata.PageMath;
import promomodel.PromoApp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class AppAdapter extends RecyclerView.Adapter implements View.OnClickListener,
        ImageLoadListener {

    /**
     * Apps whose icon loaded, in arrival order; adapter positions and holder indexes refer to this
     * list.
     */
    private List<PromoApp> loaded;

    private Queue<PromoApp> pending = new LinkedList<>();

    private ImageLoader imageLoader;

    private CrossPromoteListener doneListener;

    private ItemClickListener clickListener;

    private int batchSize;

    /**
     * Unresolved slots. A failed load that starts a replacement keeps its slot, so the count drops
     * on success, on giving up, or in onImageRemoved.
     */
    private int inFlight = 0;

    private int iconSize;

    private int maxRows;

    private boolean limitEnabled;

    private int columns;

    private Context context;

    AppAdapter(Context context) {
        this.context = context;
    }

    /**
     * Helper method to compute how many items this adapter should load.
     *
     * It takes limitEnabled, maxRows into account.
     *
     * @return an integer representing the number of items this adapter should load.
     */
    private int computeCount() {
        // Computed from pending before any load starts, since dispatchNext drains that queue.
        int count = pending.size();
        if (limitEnabled) {
            count = PageMath.cutToFullRows(pending.size(), columns);
        }
        // A maxRows of 0 means no row limit.
        if (maxRows != 0) {
            count = PageMath.limitToRows(count, columns, maxRows);
        }
        return count;
    }

    /**
     * Helper to determine if more items need to be fetched.
     * @return true if there are more items to fetch and the maximum
     * has not already been reached.
     */
    private boolean hasCapacity() {
        return pending.size() > 0 && loaded.size() < batchSize;
    }

    /**
     * Helper to fetch an image for the next pending PromoApp.
     */
    private void dispatchNext() {
        PromoApp next = pending.poll();
        if (next != null) {
            next.setIconSize(iconSize);
            // An app that is already loaded and may skip loading goes to onImageLoaded on this
            // thread, with no ImageLoadTask.
            if (next.isLoaded() && next.canSkipLoading()) {
                onImageLoaded(next);
            } else {
                new ImageLoadTask(imageLoader, this).execute(next);
            }
        }
    }

    /**
     * Populate the adapter by starting up to batchSize tasks.
     */
    public void fill() {
        batchSize = computeCount();
        for (int i = 0; i < batchSize; i++) {
            // The slot is counted before dispatchNext because a synchronous onImageLoaded
            // decrements inFlight at once.
            inFlight++;
            dispatchNext();
        }
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    public void onImageRemoved(PromoApp app) {
        // Removal frees the slot without starting a replacement. The full refresh rebinds every
        // position, because the positions after the removed app shift down.
        loaded.remove(app);
        inFlight--;
        notifyDataSetChanged();
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public AppViewHolder createHolder(ViewGroup parent, int type) {
        View item = LayoutInflater.from(context)
                .inflate(LayoutResIds.app_icon_layout, parent, false);
        item.setOnClickListener(this);
        return new AppViewHolder(this, item);
    }

    @Override
    public void onClick(View view) {
        // The holder comes from the view's tag, which AppViewHolder sets on the icon; a view
        // without that tag does nothing.
        AppViewHolder holder = (AppViewHolder)view.getTag();
        if (holder != null && clickListener != null) {
            int index = holder.getIndex();
            PromoApp item = loaded.get(index);
            if (item != null) {
                clickListener.onItemClick(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return loaded.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(AppViewHolder holder, int position) {
        // The index stored here is what onClick later uses to look up the app in loaded.
        holder.setIndex(position);
        holder.icon.setOnClickListener(this);
        PromoApp app = loaded.get(position);
        // A cell whose app has no icon is set to GONE rather than shown empty.
        if (app != null && app.isLoaded() && app.getIcon() != null) {
            holder.setImage(app.getIcon());
            holder.setVisible(true);
        } else {
            holder.setVisible(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((AppViewHolder)viewHolder, i);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDoneListener(CrossPromoteListener doneListener) {
        this.doneListener = doneListener;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setItems(List<PromoApp> items) {
        this.pending = new LinkedList<>(items);
        this.loaded = new ArrayList<>(items.size());
    }

    @Override
    public void onImageLoaded(PromoApp promoApp) {
        // A loaded app is appended, and only its new last position is notified. A failed app with
        // capacity left is replaced by the next pending app in the same slot, so inFlight is
        // unchanged. Otherwise the slot is given up.
        if (promoApp.isLoaded()) {
            loaded.add(promoApp);
            notifyItemInserted(loaded.size() - 1);
            inFlight--;
        } else if (hasCapacity()) {
            dispatchNext();
        } else {
            inFlight--;
        }
        // Checked after every result, so the listener runs whenever the last outstanding slot
        // resolves by success or by giving up.
        if (inFlight == 0 && doneListener != null) {
            doneListener.onAllLoaded();
        }
    }

    public void setLimitEnabled(boolean limitEnabled) {
        this.limitEnabled = limitEnabled;
    }

}
