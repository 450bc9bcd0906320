/*
 * Reloads favList from the favorites database on a background thread. It clears the list first so
 * that earlier rows are not duplicated, and it returns no result.
 */
package com.example.slideview.activity;

import android.os.AsyncTask;

class LoadFavoritesTask extends AsyncTask<Void, Void, Void> {
    final Mainstickeractivity activity;

    LoadFavoritesTask(Mainstickeractivity mainstickeractivity) {
        super();
        activity = mainstickeractivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.favList.clear();
        activity.favList.addAll(activity.helper.getAllFavorites());
        return null;
    }
}
