package com.example.slideview.activity;

import android.content.Intent;

class TutorialLaunchAdListener extends com.google.android.gms.ads.b_2 {
    final Mainsmsactivity activity;

    TutorialLaunchAdListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void a() {
        activity.loadAdRequest();
        Intent activityIntent = new Intent(activity, Tutorial.class);
        activity.startActivity(activityIntent);
    }
}
