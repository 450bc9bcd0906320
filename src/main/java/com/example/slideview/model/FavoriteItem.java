package com.example.slideview.model;

/**
 * One row of the favorites table: the image key that the popups store.
 */
public class FavoriteItem {

    private String posterPath;

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
