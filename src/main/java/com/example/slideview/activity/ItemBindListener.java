/*
 * Rebinds the activity's per-row fields whenever a row of the message list is clicked. It looks up
 * the row's buttons, text and layout and stores them on the activity. It then attaches new share,
 * copy, image share and download listeners, which all read those fields through this object. Long
 * clicks do nothing.
 */
package com.example.slideview.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.slideview.adapter.SmsAdapter;

import mediapixdevelopers.com.stickersforallo.R;

class ItemBindListener implements SmsAdapter.ClickListener {
    final Mainsmsactivity activity;

    ItemBindListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void onClick(View view, int position) {
        // Each field now holds this row's view of its name. Later
        // clicks act on the row bound most recently.
        activity.smsShareButton = (Button) view.findViewById(R.id.btn_smsshare);
        activity.copyButton = (Button) view.findViewById(R.id.btn_copy);
        activity.imageShareButton = (Button) view.findViewById(R.id.btn_imageshare);
        activity.downloadButton = (Button) view.findViewById(R.id.btn_download);
        activity.descriptionView = (TextView) view.findViewById(R.id.description);

        // contentLayout is the view that the image share and download listeners render to a
        // bitmap.
        activity.contentLayout = (RelativeLayout) view.findViewById(R.id.imgtxt);

        // The animation is reloaded on each bind; the listeners start it on the button they
        // handle.
        activity.clickAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);

        activity.smsShareButton.setOnClickListener(new SmsShareClickListener(this));

        activity.copyButton.setOnClickListener(new CopyTextClickListener(this));

        activity.imageShareButton.setOnClickListener(new ShareImageClickListener(this));

        activity.downloadButton.setOnClickListener(new DownloadImageClickListener(this));
    }

    @Override
    public void onLongClick(View view, int position) {

    }
}
