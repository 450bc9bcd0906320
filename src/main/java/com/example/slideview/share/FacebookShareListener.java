/*
 * Click handler in ShareDialog that resets its button animations, animates facebookButton, then
 * calls shareText with a target package name and a label.
 */
package com.example.slideview.share;

import android.view.View;

class FacebookShareListener implements View.OnClickListener {
    final ShareDialog owner;
    FacebookShareListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.facebookButton.startAnimation(owner.clickAnimation);
        owner.shareText("com.facebook.katana", "Facebook ");
    }
}
