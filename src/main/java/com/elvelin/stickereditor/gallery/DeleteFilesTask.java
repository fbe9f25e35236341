/*
 * Deletes a list of files off the UI thread while a spinner that cannot be cancelled is shown.
 * Back on the UI thread, it rebuilds GalleryActivity's file list, selection, counter and adapter.
 * doInBackground forwards to deleteFiles and onPostExecute forwards to refreshGallery, which
 * writes the owner's package-visible fields directly.
 */
package com.elvelin.stickereditor.gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;
import java.util.List;

/**
 * Executed on background, deletes the selected gallery files. Displays a spinner while in progress. When complete, refreshes the gallery.
 */
class DeleteFilesTask extends AsyncTask {
// ------------------------------ FIELDS ------------------------------

    final GalleryActivity owner;

    private ProgressDialog progressDialog;

// --------------------------- CONSTRUCTORS ---------------------------

    public DeleteFilesTask(GalleryActivity owner, Context context) {
        super();
        this.owner = owner;

        progressDialog = new ProgressDialog(context);
    }

// ------------------------ CANONICAL METHODS ------------------------


    @Override
    protected Object doInBackground(Object[] params) {
        // Expects params to be an array holding one List of files, as MassDeleteListener passes;
        // any other type fails the cast.
        return deleteFiles((List<File>[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        refreshGallery((Void) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage("Deleting...");
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected Void deleteFiles(List<File>... selectedFiles) {
        // Only the first list is read. A null or empty list deletes nothing, files that no longer
        // exist are skipped, and the result of delete is not checked.
        List<File> files = selectedFiles[0];
        if (files != null && files.size() > 0) {
            for (File file : files) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        return null;
    }

    protected void refreshGallery(Void result) {
        super.onPostExecute(result);

        progressDialog.dismiss();

        // Reset states
        owner.selectedFiles.clear();
        owner.topBar.setVisibility(View.GONE);

        // Rebuild the gallery
        owner.files = GalleryFiles.listEditFiles(owner.getApplicationContext());
        owner.selectionCounter.setText("0 / " + owner.files.length);
        owner.adapter.setFiles(owner.files);
        // Turning selection mode off also clears the adapter's selection map and redraws every
        // item.
        owner.adapter.setSelectionMode(false);

        if (owner.files.length == 0) {
            owner.noImagesHint.setVisibility(View.VISIBLE);
        }
    }


}
