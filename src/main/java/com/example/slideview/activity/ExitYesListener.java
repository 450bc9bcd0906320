/*
 * On click, finishes the MainActivity it was built with, whichever dialog button it is set on.
 */
package com.example.slideview.activity;

import android.content.DialogInterface;

class ExitYesListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitYesListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
