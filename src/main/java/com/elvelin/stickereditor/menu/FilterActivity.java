package com.elvelin.stickereditor.menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvelin.stickereditor.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.af_2;
import jp.co.cyberagent.android.gpuimage.er_2;
import jp.co.cyberagent.android.gpuimage.gm_2;
import jp.co.cyberagent.android.gpuimage.ho_2;
import jp.co.cyberagent.android.gpuimage.hp_2;
import jp.co.cyberagent.android.gpuimage.id_2;
import jp.co.cyberagent.android.gpuimage.jr_2;
import jp.co.cyberagent.android.gpuimage.lw_2;
import jp.co.cyberagent.android.gpuimage.nl_2;
import jp.co.cyberagent.android.gpuimage.rk_2;
import jp.co.cyberagent.android.gpuimage.wq_2;
import jp.co.cyberagent.android.gpuimage.wy_2;
import util.ImageUtils;

/**
 * Lets the user pick one filter for the image in the intent data. The chosen filter's list index
 * is returned as the result code.
 */
public class FilterActivity
        extends BaseActivity
        implements View.OnClickListener{
    private GPUImage gpuImage;

    private GLSurfaceView surfaceView;
    Uri imageUri;
    /**
     * Static and filled by createFilters on a background thread. buildFilterBar reads it
     * afterwards, and list positions are the indices returned as results.
     */
    public static List<GPUImageFilter> filters;
    private Bitmap sourceBitmap;

    private ImageButton applyButton;
    /**
     * Thumbnail edge in pixels. It sets both the view size and the scaled preview bitmap, so every
     * preview is 184x184.
     */
    private final int thumbSize = 184;

    // Index of a selected filter. -1 means that no filter is selected.
    private int selectedFilter = -1;

    /**
     * Runs on the UI thread after createFilters and adds one thumbnail per filter. A filter whose
     * preview throws gets no thumbnail but keeps its list index.
     */
    void buildFilterBar() {
        // Get a ref to the main layout view
        HorizontalScrollView filtersView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

        // Create a horizontal layout as the only child.
        LinearLayout thumbnailRow = new LinearLayout(this);
        thumbnailRow.setOrientation(LinearLayout.HORIZONTAL);

        // Layout parameters. Width and height are set to the predefined value.
        // left, top, right, bottom margins are set to 12px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbSize, thumbSize);
        lp.setMargins(12, 12, 12, 12);
        lp.gravity = Gravity.CENTER;
        filtersView.addView(thumbnailRow);
        for (int i=0; i < filters.size(); i++) {
            ImageView imageView;
            try {
                imageView = new ImageView(this);
                // Thumbnail id is the filter index plus 10, for example filter 3 gets id 13.
                // onClick subtracts 10 to get the index back.
                imageView.setId(i + 10);
                imageView.setLayoutParams(lp);
                imageView.setOnClickListener(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Create a preview thumbnail for this filter.
                GPUImage preview = new GPUImage(this);
                preview.setFilter(filters.get(i));
                // Scaled to a square without keeping the aspect ratio, so wide or tall images come
                // out stretched in the preview.
                preview.setImage(Bitmap.createScaledBitmap(sourceBitmap, thumbSize, thumbSize, false));
                imageView.setImageBitmap(preview.getBitmapWithFilterApplied());
                thumbnailRow.addView(imageView);
            } catch (Exception e) {
                // Something went wrong.
            }

        }
    }

    void createFilters() {

        filters = new ArrayList<>();
         filters.add(new jr_2());
        filters.add(new lw_2());
        filters.add(new hp_2());
        filters.add(new nl_2());
        filters.add(new id_2());
        filters.add(new er_2());
        filters.add(new af_2());
        filters.add(new wy_2());
        filters.add(new rk_2());
        filters.add(new wq_2());
        filters.add(new ho_2());
        filters.add(new gm_2());


    }

    @Override
    public void onBackPressed() {
        // A result of -1 stands for no selection, the same value as the selectedFilter sentinel.
        setResult(-1); // already clicked the back button
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // With no filter selected, the activity finishes with -1, as for back.
        if (viewId == applyButton.getId()) {
            // "Apply" button.
            if (selectedFilter != -1) {
                // A filter is selected.
                // Send the selected filter ID to the old activity.
                setResult(selectedFilter);
            } else {
                setResult(-1);
            }
            finish();
        } else {
            // One of the filter thumbs were clicked.
            // Let's use this filter to process the original image.

            if (filters.get(viewId - 10) != null) {
                // Filter thumbnails have IDs starting at 10.

               gpuImage.setFilter(filters.get(viewId - 10));
                // Only the preview surface is filtered. sourceBitmap itself is never changed.
                selectedFilter = viewId - 10;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Intent intent = this.getIntent();
        // Without intent data, or if decoding fails, sourceBitmap stays null.
        if (intent != null && intent.getData() != null) {
            imageUri = intent.getData();

            try {
                sourceBitmap = ImageUtils.decodeBitmap(this, imageUri, this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        gpuImage = new GPUImage(this);
        gpuImage.setImage(sourceBitmap);

        surfaceView = (GLSurfaceView) findViewById(R.id.surfaceView);
        gpuImage.setGLSurfaceView(surfaceView);
        // Setup the save button.

        applyButton = (ImageButton) findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);

        // Filters are created off the UI thread, so the layout appears before the thumbnail bar is
        // filled.
        new FilterLoadTask(this).execute("");
    }

}
