/*
 * Saves the content layout of the row last bound by ItemBindListener as a JPEG in a folder named
 * after the app on external storage, then asks the media scanner to index the file. The layout is
 * rendered through its drawing cache. The cache is turned on for the capture and turned off
 * afterwards, whether or not the write inside the try succeeds. Without storage permission the
 * listener only requests it, so the user must tap again once permission is granted.
 */
package com.example.slideview.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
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
        binder.activity.downloadButton.startAnimation(binder.activity.clickAnimation);

        if (binder.activity.isStoragePermissionGranted()) {
            binder.activity.contentLayout.setDrawingCacheEnabled(true);
            Bitmap mybitmap = binder.activity.contentLayout.getDrawingCache();
            File root = Environment.getExternalStorageDirectory();
            File cachePath = new File(root.getAbsolutePath() + "/" + binder.activity.getResources().getString(R.string.app_name));
            if (!cachePath.exists()) {
                cachePath.mkdir();
            }
            try {
                // The name is the clock in milliseconds, so a clock of 123456789 gives
                // 123456789.jpg. Two saves in the same millisecond get the same name.
                String fileNameToSave = String.format("%d.jpg", System.currentTimeMillis());
                File file = new File(cachePath, fileNameToSave);
                // try-with-resources closes the stream even if compress or flush throws, and the
                // exception then reaches the outer catch.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    mybitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                // Asks the media scanner to add the saved file to the gallery.
                Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scan.setData(Uri.fromFile(file));
                binder.activity.sendBroadcast(scan);
                // The toast appears only if the write and the broadcast throw nothing; an
                // exception is printed and toasted instead.
                Toast.makeText(binder.activity, "Downloaded to gallery", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(binder.activity, "Download failed", Toast.LENGTH_LONG).show();
            }
            binder.activity.contentLayout.setDrawingCacheEnabled(false);

        } else {
            binder.activity.requestStoragePermission();
        }
    }
}
