package com.example.slideview.activity;

import android.view.View;

/**
 * Close button of the ShowallActivity popup.
 */
class CloseButtonListener implements View.OnClickListener {
    final ShowallActivity activity;

    CloseButtonListener(ShowallActivity showallActivity) {
        activity = showallActivity;
    }

    @Override
    public void onClick(View v) {
        /**
         * When the close button is clicked, running button animation
         * and dismissing the popup
         */
        activity.clearButtonAnimations();
        // The animation is started and the dialog is dismissed immediately after it.
        activity.closeButton.startAnimation(activity.animation);
        activity.popupDialog.dismiss();
    }
}
