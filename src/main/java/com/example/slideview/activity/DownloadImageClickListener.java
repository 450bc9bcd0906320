package com.example.slideview.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import mediapixdevelopers.com.stickersforallo.R;

class DownloadImageClickListener implements View.OnClickListener {
    final ItemBindListener binder;

    DownloadImageClickListener(ItemBindListener itemBindListener) {
        binder = itemBindListener;
    }

    @Override
    public void onClick(View v) {
        binder.activity.clearButtonAnimations();
        binder.activity.whatsappButton.startAnimation(binder.activity.clickAnimation);

        if (binder.activity.isStoragePermissionGranted()) {
            // Enables the drawing cache to snapshot the clicked row, and disables it afterwards so
            // the next tap takes a new snapshot.
            binder.activity.contentLayout.setDrawingCacheEnabled(true);
            Bitmap mybitmap = binder.activity.contentLayout.getDrawingCache();
            File root = Environment.getExternalStorageDirectory();
            // Saves into a folder named after app_name at the storage root. mkdir creates only
            // that one level.
            File cachePath = new File(root.getAbsolutePath() + "/" + binder.activity.getResources().getString(R.string.app_name));
            if (!cachePath.exists()) {
                cachePath.mkdir();
            }
            try {
                // The name is the current time in milliseconds plus ".jpg", so each tap writes a
                // new file.
                String fileNameToSave = String.format("%d.jpg", System.currentTimeMillis());
                File file = new File(cachePath, fileNameToSave);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                mybitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                Uri contentUri = FileProvider.getUriForFile(binder.activity, "mediapixdevelopers.com.stickersforallo.provider", file);
                share.setData(contentUri);
                binder.activity.sendBroadcast(share);
                // The toast appears only if the write and the broadcast throw nothing; on an
                // exception only the stack trace is printed.
                Toast.makeText(binder.activity, "Downloaded to gallery", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            binder.activity.contentLayout.setDrawingCacheEnabled(false);

        } else {
            // Without permission, only the request is made; the user has to tap again to save.
            binder.activity.requestStoragePermission();
        }
    }
}
