/*
 * Refills the owner's favoriteList from the database on a background thread. It clears the list
 * first, so repeated runs do not duplicate entries.
 */
package com.example.slideview.activity;

import android.os.AsyncTask;

class ShowallLoadFavoritesTask extends AsyncTask<Void, Void, Void> {
    final ShowallActivity owner;
    ShowallLoadFavoritesTask(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        owner.favoriteList.clear();
        owner.favoriteList.addAll(owner.favoritesHelper.getAllFavorites());
        return null;
    }
}
