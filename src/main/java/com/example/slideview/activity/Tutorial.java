package com.example.slideview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.d_2;

import mediapixdevelopers.com.stickersforallo.R;

/**
 * Tutorial screen. Back and Up leave through the same ad path as ShowallActivity.
 */
public class Tutorial extends android.support.v7.app.o {

    com.google.android.gms.ads.h interstitialAd;

    /**
     * In the first branch, finishing is left to TutorialAdListener, whose callback reloads a
     * request and then finishes this activity.
     */
    private void exitWithAd() {

        interstitialAd.a(new TutorialAdListener(this));

        if (interstitialAd.b()) {
            interstitialAd.c();
        } else {
            finish();
        }
        loadAdRequest();

    }

    /**
     * Builds a fresh request on each call: once in onCreate and again after each exit attempt.
     */
    final void loadAdRequest() {
        d_2.a_2 adRequestBuilder = new d_2.a_2();
        // Optionally populate the ad request builder.
        adRequestBuilder.b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        d_2 adRequest = adRequestBuilder.a();
        interstitialAd.a(adRequest);
    }


    @Override
    public void onBackPressed() {
        exitWithAd();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate and setContentView so the views inflate
            // with it.
            setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // toolbar fancy stuff
        j().e(true);
        j().a(Html.fromHtml("<font color=\"#FFFFFF\">" + getResources().getString(R.string.app_name) + "</font>"));
        interstitialAd = new com.google.android.gms.ads.h(this);

        interstitialAd.a(getResources().getString(R.string.interstitial_ad_unit_id));
        loadAdRequest();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Hides the first item of the shared menu; all other items stay visible.
        MenuItem item = menu.getItem(0);
        item.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                exitWithAd();
                return true;
            case R.id.tutor:
                Intent launchtutorial = new Intent(this, Tutorial.class);
                startActivity(launchtutorial);


            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
