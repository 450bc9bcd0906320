/*
 * Click handler in ShareDialog that resets its button animations, animates instagramButton, then
 * calls shareText with a target package name and a label.
 */
package com.example.slideview.share;

import android.view.View;

class InstagramShareListener implements View.OnClickListener {
    final ShareDialog owner;
    InstagramShareListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.instagramButton.startAnimation(owner.clickAnimation);
        owner.shareText("com.instagram.android", "Instagram ");
    }
}
