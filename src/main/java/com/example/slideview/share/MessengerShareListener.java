/*
 * Click handler in ShareDialog that resets its button animations, animates messengerButton, then
 * calls shareText with a target package name and a label.
 */
package com.example.slideview.share;

import android.view.View;

class MessengerShareListener implements View.OnClickListener {
    final ShareDialog owner;
    MessengerShareListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.messengerButton.startAnimation(owner.clickAnimation);
        owner.shareText("com.facebook.orca", "Messenger ");
    }
}
