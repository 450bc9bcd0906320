package com.example.slideview.activity;

class AdClosedListener extends com.google.android.gms.ads.b_2 {
    final Mainstickeractivity activity;

    AdClosedListener(Mainstickeractivity mainstickeractivity) {
        super();
        activity = mainstickeractivity;
    }

    @Override
    public void a() {
        // Loaded before finish(), while the activity still exists.
        activity.loadAdRequest();
        activity.finish();
    }
}
