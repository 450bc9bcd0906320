/*
 * Shows the activity's progress dialog on every tick of a countdown and dismisses it when the
 * countdown ends, so the dialog stays up for the length given at construction.
 */
package com.example.slideview.activity;

import android.os.CountDownTimer;

class DownloadProgressTimer extends CountDownTimer {
    final Mainsmsactivity activity;

    DownloadProgressTimer(Mainsmsactivity mainsmsactivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = mainsmsactivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.progressDialog.setMessage("Downloading Status...");
        activity.progressDialog.show();
    }

    @Override
    public void onFinish() {
        activity.progressDialog.dismiss();
    }
}
