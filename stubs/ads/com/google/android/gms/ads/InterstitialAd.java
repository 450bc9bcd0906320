/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (an ad service, not served here). Nothing
 * is fetched or shown: loadAd makes the ad loaded, and show() on a loaded ad uses it up and tells
 * the listener that the ad was closed, as the real one does when the user closes it.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
