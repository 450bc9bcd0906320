/*
 * Download click for ShowallActivity: resets the button animations, animates this button, then
 * saves the image through the owner's saveImageToFolder.
 */
package com.example.slideview.activity;

import android.view.View;

class ShowallDownloadListener implements View.OnClickListener {
    final ShowallActivity owner;
    ShowallDownloadListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.downloadButton.startAnimation(owner.animation);
        owner.saveImageToFolder();
    }
}
