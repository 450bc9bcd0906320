/*
 * Shows the tutorial layout under a white app-name title and loads an interstitial ad on creation.
 * Back and the up arrow both go through exitWithAd. That method shows the ad when one is loaded
 * and otherwise finishes straight away. TutorialAdListener finishes the screen once the ad is
 * closed.
 */
package com.example.slideview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mediapixdevelopers.com.stickersforallo.R;

public class Tutorial extends AppCompatActivity {

    InterstitialAd interstitialAd;

    /**
     * The same InterstitialAd is reused. loadAdRequest runs after both show and finish, so a new
     * ad starts loading either way.
     */
    private void exitWithAd() {

        interstitialAd.setAdListener(new TutorialAdListener(this));

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
        loadAdRequest();

    }

    final void loadAdRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Optionally populate the ad request builder.
        adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = adRequestBuilder.build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        exitWithAd();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the inflated layout uses it.
            setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // toolbar fancy stuff
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getResources().getString(R.string.app_name) + "</font>"));
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        loadAdRequest();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // The first entry of the menu that is shared with ShowallActivity is hidden on this
        // screen.
        MenuItem item = menu.getItem(0);
        item.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Up exits like back, through the ad.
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
