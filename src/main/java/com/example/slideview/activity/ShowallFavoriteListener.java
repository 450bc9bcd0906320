/*
 * Toggles the shown item's favorite state. Removing builds a new FavoritesDatabaseHelper, looks up
 * the item by posterPath to set favoriteId, and deletes that row. Adding goes through
 * owner.addFavorite. Both paths update isFavorite and the star button and show a toast.
 */
package com.example.slideview.activity;

import android.view.View;
import android.widget.Toast;

import com.example.slideview.database.FavoritesDatabaseHelper;

class ShowallFavoriteListener implements View.OnClickListener {
    final ShowallActivity owner;

    ShowallFavoriteListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isFavorite) {
            owner.favoritesHelper = new FavoritesDatabaseHelper(
                    owner.getApplicationContext());
            // isFavoriteItem runs before deleteFavorite, which reads owner.favoriteId. Keep this
            // order.
            owner.isFavoriteItem(owner.posterPath);
            owner.favoritesHelper.deleteFavorite(owner.favoriteId);
            owner.isFavorite = false;

            Toast.makeText(owner.getApplicationContext(),
                    "Removed from Favorite", Toast.LENGTH_SHORT)
                    .show();

            owner.favoriteButton.setFavorite(false);
        } else {

            // The star turns on before the insert, and isFavorite flips only after addFavorite
            // returns.
            owner.favoriteButton.setFavorite(true);
            owner.addFavorite();
            owner.isFavorite = true;

            Toast.makeText(owner.getApplicationContext(),
                    "Added to Favorite", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
