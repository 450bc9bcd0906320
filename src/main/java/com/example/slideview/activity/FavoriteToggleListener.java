package com.example.slideview.activity;

import android.view.View;
import android.widget.Toast;

import com.example.slideview.database.FavoritesDatabaseHelper;

class FavoriteToggleListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    FavoriteToggleListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        // isFavorite picks the branch, so taps alternate between removing and adding.
        if (activity.isFavorite) {
            activity.favoritesHelper = new FavoritesDatabaseHelper(activity.getApplicationContext());
            // checkFavorite runs before the delete, which uses favoriteId as it stands afterwards.
            activity.checkFavorite(activity.posterPath);
            activity.favoritesHelper.deleteFavorite(activity.favoriteId);
            activity.isFavorite = false;
            Toast.makeText(activity.getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
            activity.favoriteButton.setFavorite(false);
            // Returning keeps the add path below from also running.
            return;
        }

        activity.favoriteButton.setFavorite(true);
        activity.addFavorite();
        activity.isFavorite = true;
        Toast.makeText(activity.getApplicationContext(), "Added to Favorite", Toast.LENGTH_SHORT).show();

    }
}
