/*
 * After the interstitial closes, requests the next ad and finishes the tutorial screen, which
 * returns to whatever opened it.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class TutorialAdListener extends AdListener {
    final Tutorial activity;

    TutorialAdListener(Tutorial tutorial) {
        activity = tutorial;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        activity.finish();
    }
}
