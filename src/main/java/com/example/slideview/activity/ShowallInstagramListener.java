/*
 * Click handler for ShowallActivity that resets button animations, animates instagramButton, then
 * calls the owner's shareImageTo with a target package name and a label.
 */
package com.example.slideview.activity;

import android.view.View;

class ShowallInstagramListener implements View.OnClickListener {
    final ShowallActivity owner;
    ShowallInstagramListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.instagramButton.startAnimation(owner.animation);
        owner.shareImageTo("com.instagram.android", "Instagram ");
    }
}
