/*
 * Handles a tap on the download action: it clears running animations, animates downloadbtn with
 * myanim, then saves the current image through the activity.
 */
package com.example.slideview.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    ActionClickListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.downloadbtn.startAnimation(activity.myanim);
        activity.saveImage();
    }
}
