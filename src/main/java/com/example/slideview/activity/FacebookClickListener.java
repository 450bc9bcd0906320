/*
 * Handles a tap on a popup share button for one target app: it restarts the button's zoom
 * animation and passes the target's package prefix to shareImageTo.
 */
package com.example.slideview.activity;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final ShowallActivity activity;

    FacebookClickListener(ShowallActivity showallActivity) {
        activity = showallActivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.facebookButton.startAnimation(activity.animation);
        activity.shareImageTo("com.facebook.katana", "Facebook ");
    }
}
