package com.example.slideview.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.slideview.adapter.SmsAdapter;

import mediapixdevelopers.com.stickersforallo.R;

/**
 * Rebinds Mainsmsactivity's shared button fields to the clicked row's views.
 */
class ItemBindListener implements SmsAdapter.ClickListener {
    final Mainsmsactivity activity;

    ItemBindListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void onClick(View view, int position) {
        // Field names do not match the views: facebookButton is btn_smsshare, instagramButton is
        // btn_copy, messengerButton is btn_imageshare, and whatsappButton is btn_download. Later
        // clicks act on the row bound most recently.
        activity.facebookButton = (Button) view.findViewById(R.id.btn_smsshare);
        activity.instagramButton = (Button) view.findViewById(R.id.btn_copy);
        activity.messengerButton = (Button) view.findViewById(R.id.btn_imageshare);
        activity.whatsappButton = (Button) view.findViewById(R.id.btn_download);
        activity.pageTitleView = (TextView) view.findViewById(R.id.description);

        activity.contentLayout = (RelativeLayout) view.findViewById(R.id.imgtxt);

        // Reloaded on every row click.
        activity.clickAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);

        activity.facebookButton.setOnClickListener(new SmsShareClickListener(this));

        activity.instagramButton.setOnClickListener(new CopyTextClickListener(this));

        activity.messengerButton.setOnClickListener(new ShareImageClickListener(this));

        activity.whatsappButton.setOnClickListener(new DownloadImageClickListener(this));
    }

    /**
     * Long clicks do nothing.
     */
    @Override
    public void onLongClick(View view, int position) {

    }
}
