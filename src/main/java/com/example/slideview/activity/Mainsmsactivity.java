/*
 * Shows a one-column RecyclerView of SmsItem entries, filled through a Volley JsonArrayRequest
 * queued on AppController when the launching intent's category is trendingengish. The intent must
 * carry category, title and urllink extras. onCreate loads a banner ad and an interstitial. The
 * interstitial is shown on back press and on the tutorial menu item, with its AdListener set first
 * and a reload after. Fields are package-private, and several listener objects receive this
 * activity when they are built.
 */
package com.example.slideview.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonArrayRequest;
import com.example.slideview.app.AppController;
import com.example.slideview.model.SmsItem;
import com.example.slideview.adapter.SmsAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import mediapixdevelopers.com.stickersforallo.R;

public class Mainsmsactivity extends AppCompatActivity {

	/**
	 * Log tag taken from the class's simple name.
	 */
	String tag = Mainsmsactivity.class.getSimpleName();
	RecyclerView recyclerView;
	ProgressDialog progressDialog;
	RelativeLayout contentLayout;
	/**
	 * Created empty in onCreate and passed to SmsAdapter.
	 */
	ArrayList<SmsItem> items;
	SmsAdapter adapter;
	Animation clickAnimation;
	Button smsShareButton, copyButton, downloadButton, imageShareButton;
	TextView descriptionView;
    InterstitialAd interstitialAd;
	String sharedText = "";

	/**
	 * Request code 23, checked in onRequestPermissionsResult.
	 */
	private int storagePermissionRequest = 23;

	String titleText = "";
	String urlLink = "";
	/**
	 * The path is fixed when the activity object is constructed: a png in the public Downloads
	 * folder named img followed by the millisecond clock value at that moment.
	 */
	File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"img" + System.currentTimeMillis() + ".png");
	String pageName = "";

	/**
	 * Picks the clipboard API by SDK level. Below Honeycomb it uses the older text
	 * ClipboardManager.setText; otherwise it sets a ClipData labelled Copied Text as the primary
	 * clip.
	 */
	void copyToClipboard(Context context, String text) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Copied Text", text);
			clipboard.setPrimaryClip(clip);
		}
	}


	/**
	 * Queues a GET for a JSON array on the shared AppController queue. The response and the error
	 * go to listener objects built with this activity.
	 */
	private void loadJsonUrl(String url) {
		JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
				new SmsListResponseListener(this), new SmsListErrorListener(this));
		AppController.getInstance().addToRequestQueue(jsonArrayRequest);
	}

	/**
	 * Tests only the read permission.
	 */
	final boolean isStoragePermissionGranted() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Same load as in MainActivity: a request with a test device entry goes into interstitialAd,
	 * which must already be created.
	 */
	final void loadAdRequest(){

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);

	}

    /**
     * Asks for read storage permission under request code 23.
     */
    final void requestStoragePermission() {
		String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
		ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
		String[] permissions = new String[1];
		permissions[0] = permission;
		//Permission request
		ActivityCompat.requestPermissions(this,permissions,storagePermissionRequest);
	}


	/**
	 * Clears any running animation on the four action buttons.
	 */
	public void clearButtonAnimations() {
		smsShareButton.clearAnimation();
		copyButton.clearAnimation();
		imageShareButton.clearAnimation();
		downloadButton.clearAnimation();
	}

	/**
	 * Back leads to MainActivity with the category as its Page extra, either directly or through
	 * the interstitial, whose listener is set first. Only the branch with no loaded ad finishes
	 * this activity here. A reload starts in both branches.
	 */
	@Override
	public void onBackPressed() {

		interstitialAd.setAdListener(new MainLaunchAdListener(this));

		if(interstitialAd.isLoaded()){
			interstitialAd.show();
		}else {
			Intent intent = new Intent(Mainsmsactivity.this, MainActivity.class);
			intent.putExtra("Page",pageName);
			startActivity(intent);
			finish();
		}

		loadAdRequest();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// setTheme must come before super.onCreate for the theme to apply to the inflated layout.
		setTheme(R.style.AppThemecompat);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gridmain);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Precondition: the intent carries extras with a category. Otherwise b or pageName is
		// null, and the equals check below throws.
		Bundle b = getIntent().getExtras();
		pageName = b.getString("category");
		titleText = getIntent().getExtras().getString("title");
        urlLink = getIntent().getExtras().getString("urllink");

		recyclerView =  findViewById(R.id.recycler_view);
		
		progressDialog = new ProgressDialog(Mainsmsactivity.this);
		
		// Started with this activity, 4000 and 1000.
		new DownloadProgressTimer(Mainsmsactivity.this, 4000, 1000).start();

		FloatingActionButton fab = findViewById(R.id.fab1);
		fab.setOnClickListener(new ScrollToTopClickListener(this));

		items = new ArrayList<>();		

		// Span count 1 makes the grid a single column.
		GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

		loadAdRequest();

		adapter = new SmsAdapter(getApplicationContext(), items);
		recyclerView.setAdapter(adapter);

		// The touch listener wraps an ItemBindListener that holds this activity.
		recyclerView.addOnItemTouchListener(new SmsAdapter.ItemClickListener( getApplicationContext(), recyclerView, new ItemBindListener(this)));
		// Only this category loads data, and it replaces the title extra with Status. Any other
		// category keeps an empty list and the passed title.
		if (pageName.equals("trendingengish")) {
			loadJsonUrl("http://www.content.example/json/sms/stickersforimosms.json");
			titleText = "Status";
		}

		// The HTML font tag renders the title in white.
		getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + titleText + "</font>"));

	}
	
	// to inflate the three dots image in its action bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;

	}

	// to control the three dots image of its action bar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home finishes the activity. Tutor shows the interstitial when loaded and otherwise opens
		// Tutorial directly, then reloads.
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.tutor:

				// Set before show, so closing the ad runs this action's listener.
				interstitialAd.setAdListener(new TutorialLaunchAdListener(this));

				if(interstitialAd.isLoaded()){
					interstitialAd.show();
				}else {
					Intent intent = new Intent(Mainsmsactivity.this, Tutorial.class);
					startActivity(intent);
				}

				loadAdRequest();

				break;
		}
		return super.onOptionsItemSelected(item);
	}

    /**
     * Only code 23 is handled. A grant shows a prompt toast. A denial or empty results closes this
     * activity and those below it in its task through finishAffinity, and the denial toast is
     * still shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == storagePermissionRequest) {
            String permissionResult;
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				permissionResult = "Permission granted!! Click on Share Quotes Pic";
			} else {
				permissionResult = "Oops you just denied the permission";
				ActivityCompat.finishAffinity(this);
			}
			Toast.makeText(this, permissionResult, Toast.LENGTH_LONG).show();
        }
    }
	
}
