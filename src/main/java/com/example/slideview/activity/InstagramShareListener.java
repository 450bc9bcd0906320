/*
 * Shares the current image to the Instagram app: it clears animations, animates instagrambtn, then
 * calls shareImage with that app's package name and label.
 */
package com.example.slideview.activity;

import android.view.View;

class InstagramShareListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    InstagramShareListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.instagrambtn.startAnimation(activity.myanim);
        activity.shareImage("com.instagram.android", "Instagram ");
    }

}
