/*
 * Share button for ShowallActivity: builds an image send intent whose stream is a FileProvider
 * content URI for the owner's imageFile. It then runs ImageDownloadTask and opens the chooser from
 * that task's completion callback.
 */
package com.example.slideview.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

class ShowallShareListener implements View.OnClickListener {
    final ShowallActivity owner;
    ShowallShareListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.clearButtonAnimations();
        owner.moreButton.startAnimation(owner.animation);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        // The authority must match a provider declared for the app, or getUriForFile throws.
        Uri imgUri = FileProvider.getUriForFile(owner.getApplicationContext(), "mediapixdevelopers.com.stickersforallo.provider", owner.imageFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        // The download runs on its own thread; the chooser opens once the file is written.
        owner.new ImageDownloadTask(() -> owner.startActivity(Intent.createChooser(shareIntent, "Share via"))).execute();

    }
}
