package com.example.slideview.activity;

import android.view.View;

class ShowallCloseListener implements View.OnClickListener {
    final ShowallActivity owner;
    ShowallCloseListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.downloadButton.startAnimation(owner.animation);
        // Animates the download button, then saves the current image to the folder.
        owner.saveImageToFolder();
    }
}
