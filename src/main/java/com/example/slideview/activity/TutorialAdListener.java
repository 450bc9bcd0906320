package com.example.slideview.activity;

class TutorialAdListener extends com.google.android.gms.ads.b_2 {
    final Tutorial activity;

    TutorialAdListener(Tutorial tutorial) {
        activity = tutorial;
    }

    @Override
    public void a() {
        // Reloads a request first so it is ready next time, then closes the tutorial.
        activity.loadAdRequest();
        activity.finish();
    }
}
