/*
 * Shares the current image to the Messenger app: it clears animations, animates messagerbtn, then
 * calls shareImage with that app's package name and label.
 */
package com.example.slideview.activity;

import android.view.View;

class MessengerShareListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    MessengerShareListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.messagerbtn.startAnimation(activity.myanim);
        activity.shareImage("com.facebook.orca", "Messenger ");
    }

}
