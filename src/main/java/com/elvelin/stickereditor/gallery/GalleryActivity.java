/*
 * Shows the edits directory as a three-column grid and tracks which files the user has checked.
 * GalleryAdapter and its click listeners report back through the SelectionListener methods. These
 * keep selectedFiles and the counter text in step and open ImageViewerActivity for a tapped image.
 * The trash button starts a DeleteFilesTask, which then rewrites files, selectedFiles, the counter
 * and the top bar from outside this class.
 */
package com.elvelin.stickereditor.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.BannerAds;

import com.elvelin.stickereditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for viewing and deleting the user's edits.
 */
public class GalleryActivity extends AppCompatActivity implements SelectionListener {
// ------------------------------ FIELDS ------------------------------

    GalleryAdapter adapter;
    /**
     * Current listing of the edits directory and the total shown in the counter; DeleteFilesTask
     * replaces it after deleting.
     */
    File[] files;
    /**
     * Checked files in the order they were checked; handed by reference to DeleteFilesTask, which
     * deletes them and then clears the list.
     */
    List<File> selectedFiles = new ArrayList<>();
    RelativeLayout topBar;
    TextView selectionCounter, noImagesHint;

    private boolean paused;

// ------------------------ CANONICAL METHODS ------------------------


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity);
        setTitle(getString(R.string.your_edits));

        // View setup
        RecyclerView gallery = (RecyclerView) findViewById(R.id.gallery);
        topBar = (RelativeLayout) findViewById(R.id.top_bar);
        selectionCounter = (TextView) findViewById(R.id.choosenView);
        noImagesHint = (TextView) findViewById(R.id.noImagesCreatedHint);
        final ImageButton deleteButton = (ImageButton) findViewById(R.id.massDelete);
        deleteButton.setOnClickListener(new MassDeleteListener(this));

        // Image grid setup
        files = GalleryFiles.listEditFiles(this);
        if (files.length == 0) {
            this.noImagesHint.setVisibility(View.VISIBLE);
        }
        adapter = new GalleryAdapter(this, files);

        assert gallery != null;
        gallery.setLayoutManager(new GridLayoutManager(this, 3));

        gallery.setAdapter(adapter);
        adapter.setSelectionListener(this);
        BannerAds.getInstance().showBanner(this, this, R.id.bannerLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

// --------------------- Interface SelectionListener ---------------------


    /**
     * Triggered when an item is selected or deselected
     */
    @Override
    public void onItemSelected(int pos, File file, boolean selected) {
        if (selected) {
            selectedFiles.add(file);
        } else selectedFiles.remove(file);
        // For example, with 2 of 9 files checked the counter reads "2 / 9".
        selectionCounter.setText(selectedFiles.size() + " / " + files.length);
    }

    @Override
    public void onItemOpened(String file) {
        final Intent intent = new Intent(this, ImageViewerActivity.class);
        // The viewer receives the image's absolute path under the extra key "image".
        intent.putExtra("image", file);
        startActivity(intent);
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public void setTopBarVisible(boolean visible) {
        // Hides with GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
