/*
 * When an ad using this listener is closed, asks ShowallActivity to load a fresh ad request and
 * then finishes that activity.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final ShowallActivity activity;

    AdCloseListener(ShowallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadAdRequest();
        this.activity.finish();
    }
}
