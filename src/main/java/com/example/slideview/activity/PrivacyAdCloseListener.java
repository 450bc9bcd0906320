/*
 * When the interstitial closes, it starts loading the next ad for PrivacyActivity and then
 * finishes that activity.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class PrivacyAdCloseListener extends AdListener {
    final PrivacyActivity owner;

    PrivacyAdCloseListener(PrivacyActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadAdRequest();
        owner.finish();
    }

}
