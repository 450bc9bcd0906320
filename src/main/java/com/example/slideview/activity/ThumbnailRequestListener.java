/*
 * A Glide listener for ShowallActivity that only observes: both callbacks return false, so Glide
 * still handles each outcome itself.
 */
package com.example.slideview.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ThumbnailRequestListener implements RequestListener<Drawable> {
    final ShowallActivity activity;

    ThumbnailRequestListener(ShowallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, such as showing an error drawable if
        // the request set one.
        return false;
    }
}
