/*
 * When the interstitial is closed, requests the next ad, opens MainActivity with the activity's
 * pageName as the "Page" extra, and finishes the calling activity so it leaves the back stack.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

import android.content.Intent;

class MainLaunchAdListener extends AdListener {
    final Mainsmsactivity activity;

    MainLaunchAdListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        Intent activityIntent = new Intent(activity, MainActivity.class);
        activityIntent.putExtra("Page", activity.pageName);
        activity.startActivity(activityIntent);
        activity.finish();
    }
}
