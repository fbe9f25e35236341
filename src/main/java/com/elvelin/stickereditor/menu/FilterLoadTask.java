package com.elvelin.stickereditor.menu;

import android.os.AsyncTask;

/**
 * Calls createFilters on a background thread, then buildFilterBar on the UI thread. The returned
 * string is never read.
 */
class FilterLoadTask extends AsyncTask<String, Void, String> {
    final FilterActivity activity;

    FilterLoadTask(FilterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        // An exception is swallowed here, so onPostExecute still runs.
        try {
            this.activity.createFilters();
        } catch (Exception e) {

        }
        return "Executed";
    }

    @Override
    protected void onPostExecute(String result) {
        this.activity.buildFilterBar();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }
}
