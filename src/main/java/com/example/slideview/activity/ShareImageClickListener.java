/*
 * Shares the content layout of the most recently bound row as an image. It renders the layout
 * through its drawing cache and writes it as a JPEG into a Pictures folder on external storage. It
 * then wraps the file in a FileProvider content URI and opens a chooser. Without storage
 * permission it requests permission instead, and the user has to tap share again.
 */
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

class ShareImageClickListener implements View.OnClickListener {
    final ItemBindListener binder;

    ShareImageClickListener(ItemBindListener itemBindListener) {
        binder = itemBindListener;
    }

    @Override
    public void onClick(View v) {
        binder.activity.clearButtonAnimations();
            binder.activity.imageShareButton.startAnimation(binder.activity.clickAnimation);

        if (binder.activity.isStoragePermissionGranted()) {
                binder.activity.contentLayout.setDrawingCacheEnabled(true);
                Bitmap mybitmap = binder.activity.contentLayout.getDrawingCache();
                File root = Environment.getExternalStorageDirectory();
                // If this folder cannot be made, opening the stream below throws, and the catch
                // shows the failure toast.
                File cachePath = new File(root.getAbsolutePath() + "/Pictures");
                if (!cachePath.exists()) {
                    cachePath.mkdir();
                }
                try {
                    String fileNameToSave = String.format("%d.jpg", System.currentTimeMillis());
                    File file =new File(cachePath,fileNameToSave);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        mybitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                        fileOutputStream.flush();
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    // A content URI is passed instead of a file URI so the receiving app can read
                    // the file. The authority must match a provider declared for this app, or
                    // getUriForFile throws into the catch.
                    Uri contentUri = FileProvider.getUriForFile(binder.activity, "mediapixdevelopers.com.stickersforallo.provider", file);
                    share.putExtra(Intent.EXTRA_STREAM,contentUri);
                    // Show the chooser to share the image
                    binder.activity.startActivity(Intent.createChooser(share,"Share via"));


                } catch (Exception e) {
                    // Errors are printed and toasted. The cache is still disabled below because
                    // that line is outside the try.
                    e.printStackTrace();
                    Toast.makeText(binder.activity, "Share failed", Toast.LENGTH_LONG).show();
                }
                binder.activity.contentLayout.setDrawingCacheEnabled(false);

        }  else   {
            binder.activity.requestStoragePermission();
        }
    }


}
