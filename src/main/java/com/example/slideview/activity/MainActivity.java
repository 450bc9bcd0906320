/*
 * Sets up the home screen: toolbar, drawer toggle, side navigation view, bottom navigation bound
 * to navigationListener, and a view pager fed by MainPagerAdapter. Side drawer items open in-app
 * screens or wrap external intents in a chooser, and every handled path closes the drawer. A
 * single InterstitialAd is created and loaded in onCreate, shown from the tutorial menu item, and
 * reloaded after each such use. On start it warns when no network is connected and asks for any
 * missing storage permission under request code 10, and a denial in that result finishes the
 * activity.
 */
package com.example.slideview.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.example.slideview.EntryActivity;
import com.example.slideview.MainPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import mediapixdevelopers.com.stickersforallo.R;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate and given a MainPagerAdapter there.
     */
    ViewPager viewPager;
    /**
     * Null until onCreate creates it; loadAdRequest and the tutorial menu item both dereference
     * it, so neither may run earlier.
     */
    InterstitialAd interstitialAd;
    /**
     * Both storage permissions are checked together, and any that are missing are requested in one
     * call.
     */
    String[] permissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Built when the object is constructed, with this activity passed in; attached to the bottom
     * navigation in onCreate.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationItemListener(this);

    /**
     * Collects each permission not yet granted. If any are missing, it requests all of them at
     * once and returns false, and the user's answer arrives later in onRequestPermissionsResult.
     * It returns true only when both are already granted. For example, with only read granted the
     * list is [WRITE_EXTERNAL_STORAGE] and one request is made for it.
     */
    private boolean checkStoragePermissions() {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            int res = ContextCompat.checkSelfPermission(this, permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // request all missing permissions
            final String[] permission = missingPermissions
                    .toArray(new String[missingPermissions.size()]);
            // Request code 10 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permission, 10);
            return false;

        }
        return true;
    }

    /**
     * True only when an active network exists and reports connected; a null active network gives
     * false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a request with a test device entry and starts loading it into interstitialAd. It is
     * called again after each show attempt, so a new ad can be ready for the next one.
     */
    final void loadAdRequest() {

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);

    }

    /**
     * Maps the chosen drawer item to one Intent. In-app screens get their extras, while the share,
     * send and more items wrap an implicit intent in a chooser. Unknown ids only close the drawer.
     * Returns true in every case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent intent = null;
        int id = item.getItemId();

        if (id == R.id.nav_gif) {
            intent = new Intent(this, Mainstickeractivity.class);
            intent.putExtra("category","gif");
        } else if (id == R.id.nav_stickers) {
            intent = new Intent(this, EntryActivity.class);
        } else if (id == R.id.nav_sms) {
            intent = new Intent(this, Mainsmsactivity.class);
            // Mainsmsactivity reads category, title and urllink by these exact keys. Category
            // trendingengish is the one value that makes it load its JSON list.
            intent.putExtra("category","trendingengish");
            intent.putExtra("urllink","");
            intent.putExtra("title","SMS");
        } else if (id == R.id.nav_slideshow) {
            intent = new Intent(this, Tutorial.class);
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String app_url = "https://play.google.com/store/apps/details?id=com.example.stickersforallo&hl=en";
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + app_url);
            // The chooser lets the user pick which app sends the plain-text recommendation with
            // the store link.
            intent = Intent.createChooser(shareIntent, "choose one");

        } else if (id == R.id.nav_send) {
            intent = new Intent(Intent.ACTION_VIEW);
            // The market scheme is handed to whichever app handles it, through a chooser like the
            // other external items.
            String app_url = "market://details?id=com.example.stickersforallo";
            intent.setData(Uri.parse(app_url));
            intent = Intent.createChooser(intent, "Select");
        } else if (id == R.id.nav_more) {
            intent = new Intent(Intent.ACTION_VIEW);
            String app_url = "https://play.google.com/store/apps/developer?id=Example+Studio";
            intent.setData(Uri.parse(app_url));
            intent = Intent.createChooser(intent, "Select");
        } else if (id == R.id.nav_privacy) {
            intent = new Intent(this, PrivacyActivity.class);
        } else {
            // Unmatched ids close the drawer and return early, so intent is never null when
            // startActivity runs below.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }

        startActivity(intent);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    /**
     * Back does not finish here. It only shows a confirm dialog, and finishing is left to the Yes
     * and No listeners. setCancelable(false) keeps a tap outside or a second back press from
     * dismissing the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        alertDialogBuilder.setMessage("Do you want to exit?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes", new ExitYesListener(this));
        alertDialogBuilder.setNegativeButton("No", new ExitNoListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Order matters here: setSupportActionBar must run before the drawer toggle uses the toolbar,
     * and before getSupportActionBar() at the title line, which would otherwise return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BottomNavigationView navigation = findViewById(R.id.nav_view);

        viewPager = findViewById(R.id.view_pager);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),this);
        viewPager.setAdapter(pagerAdapter);

        navigation.setOnNavigationItemSelectedListener(navigationListener);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view1);
        navigationView.setNavigationItemSelectedListener(this);

        // The HTML font tag renders the title in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));

        // The ad object must exist before loadAdRequest dereferences it two lines below.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        loadAdRequest();

        if (!isNetworkAvailable()) {

            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();

        }

        // The return value is not used; a denial is handled later in onRequestPermissionsResult.
        checkStoragePermissions();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Home finishes the activity. Tutor opens Tutorial behind the interstitial when one is loaded,
     * and directly otherwise; either way a new ad load starts. After break, tutor falls through to
     * the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.tutor:
                // The listener is set before show, so the ad's close callback belongs to this menu
                // action.
                interstitialAd.setAdListener(new MainTutorialAdListener(this));

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(MainActivity.this, Tutorial.class);
                    startActivity(intent);
                }
                // Reloads at once, so a later tap may find a loaded ad.
                loadAdRequest();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Walks permissions and grantResults in step using index i, since both arrays have one entry
     * per requested permission. Empty results mean the request was interrupted, and nothing
     * happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 10:
                if (grantResults.length > 0) {

                    // Builds a newline-separated list of the denied names; only whether it is
                    // empty is used below.
                    String permissionsDenied = "";
                    int i = 0;
                    for (String per : permissions) {
                        if (grantResults[i++] == PackageManager.PERMISSION_DENIED) {
                            permissionsDenied += "\n" + per;
                        }
                    }
                    // If any result is a denial, one toast is shown and the activity finishes.
                    if (!permissionsDenied.isEmpty()) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();

                        finish();
                    }

                }
                return;
        }

    }


}
