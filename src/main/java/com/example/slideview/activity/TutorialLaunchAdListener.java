/*
 * After the interstitial closes, requests the next ad and opens the tutorial screen. Unlike the
 * main launch listener, it leaves the calling activity running.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

import android.content.Intent;

class TutorialLaunchAdListener extends AdListener {
    final Mainsmsactivity activity;

    TutorialLaunchAdListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        Intent activityIntent = new Intent(activity, Tutorial.class);
        activity.startActivity(activityIntent);
    }
}
