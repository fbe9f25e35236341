/*
 * Shows the sticker catalogue as a list or grid in which some stickers are locked, and returns the
 * chosen sticker to the caller. onCreate counts the launch and sets an UnlockManager over the
 * sticker ids. It then builds a ThumbnailAdapter from the unlocked items, schedules or cancels the
 * unlock reminder and shows any pending unlock. dispatch, the Dispatcher callback this activity
 * hands to the adapter, ends the activity with an unlocked sticker's id, or opens a rate-us or
 * come-back dialog for a locked one. Accepting rate-us leads to requestUnlock, which updates the
 * unlock state and the adapter.
 */
package com.elvelin.stickereditor.editing.sticker;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import adapter.LockableAdapter;
import ads.AdActivity;
import ads.BannerAds;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.dialog.FeedbackDialogs;
import app.events.Dispatcher;
import rating.LaunchCounter;
import rating.RatingState;
import util.StickerAssets;

import com.android.mogli.engagement.UnlockManager;
import com.android.mogli.engagement.UnlockReminder;
import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.engagement.UnlockDialog;

import java.util.List;

public class StickerActivity extends AdActivity implements Dispatcher<Integer> {

    /**
     * The default of 30 is replaced in onCreate by the locked_percentage resource before the gate
     * uses it.
     */
    public int lockedPercentage = 30;

    private UnlockManager<Integer> engagementGate;
    /**
     * Package-private so that AdapterRefreshCallback can refresh it after an unlock.
     */
    LockableAdapter adapter;

    private void showComeBackDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(getString(R.string.come_back_dialog_title))
                .setContentText(getString(R.string.come_back_dialog_content))
                .setConfirmText(getString(R.string.come_back_dialog_ok))
                .setCustomImage(R.drawable.smiley)
                .showCancelButton(true)
                .setConfirmClickListener(new DismissClickListener(this))
                .show();
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        int columns = getResources().getInteger(R.integer.colum_num);
        // A colum_num resource of 1 gives a vertical list; any other value gives a grid with that
        // many columns.
        return (columns == 1) ? new LinearLayoutManager(this) : new GridLayoutManager(this, columns);
    }

    /**
     * Package-private for RateUsUnlockCallback. It calls UnlockManager.advance first. Only if an
     * unlock is then pending does it fetch the next id, push the new unlocked set into the adapter
     * and show the dialog, whose callback refreshes the adapter.
     */
    final void requestUnlock() {
        UnlockManager.advance(this);
        if (UnlockManager.hasPendingUnlock(this)) {
            int id = engagementGate.getNextUnlocked();
            adapter.setUnlocked(UnlockManager.getUnlockedItems(this));
            UnlockDialog.showUnlockDialog(this, id, new AdapterRefreshCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        // The launch is counted here, so the launch-count test in dispatch (at least 3) includes
        // the current launch.
        LaunchCounter.increment(this);
        List<Integer> stickers = StickerAssets.getStickerIds(this);
        this.lockedPercentage = getResources().getInteger(R.integer.locked_percentage);
        this.engagementGate = new UnlockManager<>(this);
        // lockedPercentage must already hold the resource value at this point, because it is
        // handed to the gate here.
        this.engagementGate.setItems(stickers).setLockedPercentage(this.lockedPercentage).setEnabled(true);

        // A true subscriptionactive preference unlocks as many items as there are stickers. This
        // runs before the adapter is built, so the adapter starts from the full unlocked set.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("subscriptionactive", false)) {
            com.android.mogli.engagement.UnlockManager.unlockAll(this, stickers.size());
        }

        View recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        ((RecyclerView) recyclerView).setLayoutManager(layoutManager);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.sticker_layout);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));

        boolean imagesVisibleWhenLocked = getResources().getBoolean(R.bool.images_visible_when_locked);
        this.adapter = new ThumbnailAdapter(this, this, stickers, this,
                UnlockManager.getUnlockedItems(this));
        this.adapter.setImagesVisibleWhenLocked(imagesVisibleWhenLocked);
        this.adapter.setLockingEnabled(true);
        this.adapter.setThumbnailSize(120);
        this.adapter.setThumbnailPadding(20);
        this.adapter.setShowLabels(false);
        ((RecyclerView) recyclerView).setAdapter(this.adapter);

        if (!UnlockManager.isActive(this)) {
            UnlockReminder.schedule(this);
        } else {
            UnlockReminder.cancel(this);
        }

        if (UnlockManager.hasPendingUnlock(this)) {
            // The sticker shown is the one at position unlockedCount - 1; for example, 4 unlocked
            // shows the sticker at index 3. This path uses NoopStickerCallback, while
            // requestUnlock uses a callback that refreshes the adapter.
            int id = StickerAssets.getStickerId(this, UnlockManager.getUnlockedCount(this) - 1);
            UnlockDialog.showUnlockDialog(this, id, new NoopStickerCallback(this));
        }

        BannerAds.getInstance().showBanner(this, this, R.id.bannerLayout);
    }

    @Override
    public void dispatch(int position, Integer value, boolean locked) {
        // When locked is true, no sticker is returned; a rating or come-back dialog opens
        // instead.
        if (locked) {
            // Rate-us needs at least 3 launches, no rating yet, more than 3 unlocked stickers and
            // a true rtu resource. For example, 5 launches with exactly 3 unlocked still shows the
            // come-back dialog.
            boolean promptForFeedback = (LaunchCounter.getCount(this) >= 3) && (!RatingState.isRated(this)) &&
                    (UnlockManager.getUnlockedCount(this) > 3);
            if (getResources().getBoolean(R.bool.rtu) && promptForFeedback) {
                FeedbackDialogs.showRateUsDialog(this, new RateUsUnlockCallback(this));
            } else {
                showComeBackDialog();
            }
        } else {
            Intent data = new Intent();
            data.putExtra("data", value);
            // The caller must match result code -3 and read the Integer sticker id from the data
            // extra.
            setResult(-3, data);
            finish();
        }
    }
}
