/*
 * Shares a status row's text: it clears the activity's button animations, plays the click
 * animation on the SMS share button, copies the description text into sharedText and opens a
 * ShareDialog with it.
 */
package com.example.slideview.activity;

import android.view.View;

import com.example.slideview.share.ShareDialog;

class SmsShareClickListener implements View.OnClickListener {
    final ItemBindListener binder;

    SmsShareClickListener(ItemBindListener itemBindListener) {
        binder = itemBindListener;
    }

    @Override
    public void onClick(View v) {
        binder.activity.clearButtonAnimations();
        binder.activity.smsShareButton.startAnimation(binder.activity.clickAnimation);
        binder.activity.sharedText = binder.activity.descriptionView.getText().toString();
        new ShareDialog(binder.activity, binder.activity.sharedText).show();
    }
}
