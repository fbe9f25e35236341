/*
 * A centered LinearLayout that shows a grid of promoted apps when the cp_enable resource is true.
 * init loads the app list and settings, then waits for the first global layout, when the measured
 * size is known. onGlobalLayout unregisters itself and derives the icon size. It then optionally
 * shuffles and builds the RecyclerView with its image loading chain and AppAdapter. With no
 * network, or if building throws, the view hides itself. A click launches the app's target and is
 * passed on to an optional CrossPromoteListener.
 */
package lanvitec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import promoevents.ItemClickListener;
import promocommon.BooleanResIds;
import promocommon.CrossPromoteListener;
import promocommon.IntegerResIds;
import imageloading.ImageLoader;
import imagecache.CachingImageLoader;
import imagecache.ImageCacheConfig;
import imagecache.ImageStore;
import imagecache.NetworkImageFetcher;
import promodata.AppRepository;
import promoutil.AppLauncher;
import promoutil.NetworkChecker;
import promomodel.PromoApp;

import java.util.Collections;
import java.util.List;

public class LanviTecView extends LinearLayout
        implements ViewTreeObserver.OnGlobalLayoutListener, ItemClickListener,
                   CrossPromoteListener {

    /**
     * Set only when cp_enable is true, which is also the one case in which the layout listener
     * that uses it is registered.
     */
    private List<PromoApp> apps;

    protected boolean shuffle = true;

    protected boolean cut = true;

    /**
     * 0 means no row limit. It is passed to the adapter as its row limit.
     */
    protected int restrictRows = 0;

    protected int itemSize;

    protected int spacing;

    /**
     * Grid column count; SpacingDecoration also reads it to find the first row.
     */
    protected int columns;

    private CrossPromoteListener crossPromoteListener;

    public LanviTecView(Context context) {
        super(context);
        init();
    }

    private void loadSettings() {
        Resources resources = getContext().getResources();
        spacing = resources.getInteger(IntegerResIds.cp_spacing);
        columns = resources.getInteger(IntegerResIds.cp_columns);
        cut = resources.getBoolean(BooleanResIds.cp_cut);
        shuffle = resources.getBoolean(BooleanResIds.cp_shuffle);
        restrictRows = resources.getInteger(IntegerResIds.cp_restrict_rows);
    }

    private void shuffleApps() {
        if (shuffle) {
            // Collections.shuffle reorders the list in place, so the list from AppRepository must
            // support set. Otherwise the exception is caught in onGlobalLayout and the view hides.
            Collections.shuffle(apps);
        }
    }

    private void populateGrid() {
        if (NetworkChecker.isConnected(getContext())) {
            // Falls back to 48 when the computed size is not positive.
            int requestedSize = itemSize <= 0 ? 48 : itemSize;
            RecyclerView grid = new RecyclerView(getContext());
            ImageCacheConfig imageCacheConfig = new ImageCacheConfig(getContext());
            ImageStore imageStore = new ImageStore();
            CachingImageLoader cachingImageLoader =
                    new CachingImageLoader(new NetworkImageFetcher(getContext()),
                                           imageCacheConfig);
            ImageLoader imageLoader = new ImageLoader(getContext(), cachingImageLoader, imageStore);
            AppAdapter adapter = new AppAdapter(getContext());
            adapter.setImageLoader(imageLoader);
            adapter.setDoneListener(this);
            adapter.setClickListener(this);
            // setItems must come before fill. The column, cut, row and icon settings must also be
            // set before fill, which reads them.
            adapter.setItems(apps);
            adapter.setColumns(columns);
            adapter.setLimitEnabled(cut);
            adapter.setMaxRows(restrictRows);
            adapter.setIconSize(requestedSize);
            // Loads start before the adapter is attached. The notifyDataSetChanged below lets the
            // grid pick up apps that loaded synchronously.
            adapter.fill();
            if (restrictRows == 1) {
                grid.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            }
            grid.setLayoutManager(new GridLayoutManager(getContext(), columns));
            // Every cell gets left, right and bottom spacing, and the first row also gets top
            // spacing.
            grid.addItemDecoration(new SpacingDecoration(this, spacing));
            grid.setAdapter(adapter);
            addView(grid);
            adapter.notifyDataSetChanged();
        } else {
            this.setVisibility(View.GONE);
        }
    }

    private void init() {
        if (getContext().getResources().getBoolean(BooleanResIds.cp_enable)) {
            this.setGravity(Gravity.CENTER_HORIZONTAL);
            this.setLayoutParams(
                 new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                               ViewGroup.LayoutParams.WRAP_CONTENT));
            apps = AppRepository.loadApps(getContext());
            loadSettings();
            // The grid is built on the first layout pass because computeItemSize needs the
            // measured width and height.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    protected int computeItemSize() {
        // Example: width 1080, 4 columns, spacing 10 gives 270 - 4 * 15 = 210. Height 300 gives
        // 285, so the size is 210.
        int fixedWidthSize = getMeasuredWidth() / columns - columns * (spacing + 5);
        int fixedHeightSize = getMeasuredHeight() - (spacing + 5);
        return Math.min(fixedWidthSize, fixedHeightSize);
    }

    @Override
    public void onItemClick(PromoApp app) {
        AppLauncher.launch(getContext(),
            app.getLaunchTarget());
        if (crossPromoteListener != null) {
            crossPromoteListener.onAppClicked(app);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Unregistering first stops later layout passes from building the grid again; below
            // API 16 the older method name is used.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        itemSize = computeItemSize();
        // Any exception while shuffling or building the grid hides the whole view instead of
        // propagating.
        try {
            shuffleApps();
            populateGrid();
        } catch (Exception e) {
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppClicked(PromoApp promoApp) {
        // do nothing
    }

    @Override
    public void onAllLoaded() {
        // do nothing
    }

    public void setCrossPromoteListener(CrossPromoteListener crossPromoteListener) {
        this.crossPromoteListener = crossPromoteListener;
    }

}
