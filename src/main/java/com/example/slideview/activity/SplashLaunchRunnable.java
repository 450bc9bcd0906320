package com.example.slideview.activity;

import android.content.Intent;

/**
 * Runs when the splash time is up: opens MainActivity and closes the splash.
 */
class SplashLaunchRunnable implements Runnable {
    final FlashScreenActivity activity;

    SplashLaunchRunnable(FlashScreenActivity flashScreenActivity) {
        activity = flashScreenActivity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
