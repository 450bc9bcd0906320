/*
 * Toggles the shown image in or out of favorites, keeping the activity's favorite flag, the
 * favorites database and favoriteButton in step. Removal looks up the favorite id for path and
 * deletes that row. Adding goes through addFavorite. Each branch ends with a toast.
 */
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
        // favorite picks the branch, so taps alternate between removing and adding.
        if (activity.favorite) {
            // Each removal builds a new helper from the application context.
            activity.helper = new FavoritesDatabaseHelper(activity.getApplicationContext());
            // isFavorite runs before the delete, which uses favid as it stands afterwards.
            activity.isFavorite(activity.path);
            activity.helper.deleteFavorite(activity.favid);
            activity.favorite = false;
            Toast.makeText(activity.getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
            activity.favoriteButton.setFavorite(false);
            return;
        }

        // When adding, the button changes before the row is written.
        activity.favoriteButton.setFavorite(true);
        activity.addFavorite();
        activity.favorite = true;
        Toast.makeText(activity.getApplicationContext(), "Added to Favorite", Toast.LENGTH_SHORT).show();

    }
}
