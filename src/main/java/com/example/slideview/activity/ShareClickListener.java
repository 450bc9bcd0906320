package com.example.slideview.activity;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    ShareClickListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent;
        activity.clearAnimations();
        activity.morebtn.startAnimation(activity.myanim);
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Picks the file by the URL's last three characters: "x.gif" shares imagefile, anything else
        // imagefile1. A URL under three characters throws here.
        if (activity.imageurl.substring(activity.imageurl.length() - 3).equals("gif")) {
            // This authority must match a declared FileProvider, or getUriForFile throws.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(),

                    "mediapixdevelopers.com.stickersforallo.provider", activity.imagefile));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(),
                    "mediapixdevelopers.com.stickersforallo.provider", activity.imagefile1));
        }
        // The download runs on its own thread; the chooser opens once the file is written.
        activity.new ImageDownloadTask(() -> activity.startActivity(Intent.createChooser(shareIntent, "Share via"))).execute();

    }

}
