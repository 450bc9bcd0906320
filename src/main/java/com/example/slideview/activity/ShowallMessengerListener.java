/*
 * Click handler for ShowallActivity that resets button animations, animates messengerButton, then
 * calls the owner's shareImageTo with a target package name and a label.
 */
package com.example.slideview.activity;

import android.view.View;

class ShowallMessengerListener implements View.OnClickListener {
    final ShowallActivity owner;
    ShowallMessengerListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.messengerButton.startAnimation(owner.animation);
        owner.shareImageTo("com.facebook.orca", "Messenger ");
    }
}
