/*
 * Handles a tap on a popup share button for one messaging app: it restarts the button's zoom
 * animation, then lets shareImageTo find the app by package prefix and share.
 */
package com.example.slideview.activity;

import android.view.View;

class WhatsappClickListener implements View.OnClickListener {
    final ShowallActivity activity;

    WhatsappClickListener(ShowallActivity showallActivity) {
        activity = showallActivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.whatsappButton.startAnimation(activity.animation);
        activity.shareImageTo("com.whatsapp", "Whatsapp ");
    }
}
