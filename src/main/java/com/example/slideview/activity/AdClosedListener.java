/*
 * When the ad closes, it requests a fresh ad through loadAdRequest first and then finishes the
 * activity.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final Mainstickeractivity activity;

    AdClosedListener(Mainstickeractivity mainstickeractivity) {
        super();
        activity = mainstickeractivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        activity.finish();
    }
}
