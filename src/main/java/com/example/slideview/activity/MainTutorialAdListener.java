/*
 * Starts Tutorial only once the ad is closed, after calling MainActivity.loadAdRequest, so the
 * tutorial waits until the ad leaves the screen.
 */
package com.example.slideview.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainTutorialAdListener extends AdListener {
    final MainActivity activity;

    MainTutorialAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        Intent activityIntent = new Intent(activity, Tutorial.class);
        activity.startActivity(activityIntent);
    }
}
