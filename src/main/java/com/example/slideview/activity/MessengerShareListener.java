package com.example.slideview.activity;

import android.view.View;

class MessengerShareListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    MessengerShareListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.messengerButton.startAnimation(activity.zoomAnimation);
        // Passes Messenger's package id; the label keeps its trailing space.
        activity.shareToPackage("com.facebook.orca", "Messenger ");
    }

}
