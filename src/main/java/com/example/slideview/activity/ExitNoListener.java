/*
 * On click, cancels the dialog it belongs to and leaves MainActivity running, the counterpart of
 * finishing it.
 */
package com.example.slideview.activity;

import android.content.DialogInterface;

class ExitNoListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitNoListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
