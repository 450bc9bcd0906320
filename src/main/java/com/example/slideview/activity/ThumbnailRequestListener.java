package com.example.slideview.activity;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks do nothing and return false, so this listener adds no behaviour of its own to a
 * thumbnail load.
 */
class ThumbnailRequestListener implements c.b.a.g.c_2<Drawable> {
    final ShowallActivity activity;

    ThumbnailRequestListener(ShowallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.b.a.g.a.h<Drawable> target, c.b.a.c.a_2 dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(c.b.a.c.b.w e, Object model, c.b.a.g.a.h<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
