/*
 * Glide listener for drawables that Mainstickeractivity loads; it takes no action of its own in
 * either callback.
 */
package com.example.slideview.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class MainstickerImageListener implements RequestListener<Drawable> {
    final Mainstickeractivity owner;
    MainstickerImageListener(Mainstickeractivity owner) {
        this.owner = owner;
    }

    /**
     * Returning false leaves error handling to Glide.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
        return false;
    }

    /**
     * Returning false lets Glide set the drawable on the target as usual.
     */
    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
        return false;
    }
}
