/*
 * Holds the lock and display settings that its thumbnail adapters share. Subclasses read the
 * protected fields when they create and bind views, and isLocked decides each position from
 * unlocked and lockingEnabled alone.
 */
package adapter;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter of thumbnails whose positions below the unlocked count are open and the
 * rest locked, while locking is enabled.
 */
public abstract class LockableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Count of open positions from the start: with unlocked 3, positions 0 to 2 are open and 3
     * onward are locked.
     */
    protected int unlocked;
    protected boolean lockingEnabled;
    protected boolean imagesVisibleWhenLocked = true;
    protected int thumbnailSize = 120;
    protected int thumbnailPadding;
    protected boolean showLabels = true;

    /**
     * The setters only store values. Views already bound change only after refresh or a rebind.
     */
    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }

    public void setLockingEnabled(boolean lockingEnabled) {
        this.lockingEnabled = lockingEnabled;
    }

    /**
     * With false, a locked item shows only its lock.
     */
    public void setImagesVisibleWhenLocked(boolean imagesVisibleWhenLocked) {
        this.imagesVisibleWhenLocked = imagesVisibleWhenLocked;
    }

    public void setThumbnailSize(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }

    public void setThumbnailPadding(int thumbnailPadding) {
        this.thumbnailPadding = thumbnailPadding;
    }

    /**
     * Labels show each item's name under it.
     */
    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public boolean isLocked(int position) {
        // With locking disabled, every position is open whatever unlocked holds. With locking
        // enabled and unlocked 0, every position is locked.
        return lockingEnabled && position >= unlocked;
    }

    /**
     * Redraws every item, for example after setUnlocked.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
