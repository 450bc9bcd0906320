/*
 * Shows the flashscreen layout, then posts a SplashLaunchRunnable built with this activity to run
 * 1200 ms later on the main thread's looper.
 */
package com.example.slideview.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import mediapixdevelopers.com.stickersforallo.R;

public class FlashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.flashscreen);

        // Delay in milliseconds before the runnable fires.
        long SPLASH_TIME_OUT = 1200;

        new Handler().postDelayed(new SplashLaunchRunnable(this), SPLASH_TIME_OUT);

    }

}
