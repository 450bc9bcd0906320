/*
 * Shows a three-column grid of sticker or GIF thumbnails for the category passed in the launching
 * intent, filled through a Volley JSON request whose response listener populates items. ShowPopup
 * opens a dialog for the image in imageurl with share, download and favorite buttons. Favorites
 * live in the SQLite "favorites" table, keyed by a path cut from imageurl, and initDatabase must
 * open db before isFavorite or addFavorite query it. saveImage and shareImage both go through
 * ImageDownloadTask, which writes imageurl to imagefile or imagefile1 and then runs a callback on
 * the main thread. Back and home show an interstitial if one is loaded, then request the next one.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.slideview.app.AppController;
import com.example.slideview.database.FavoritesDatabaseHelper;
import com.example.slideview.model.FavoriteItem;
import com.example.slideview.model.SmsItem;
import com.example.slideview.adapter.ItemAdapter;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import mediapixdevelopers.com.stickersforallo.R;

public class Mainstickeractivity extends AppCompatActivity {
	Animation myanim;
	Dialog dialog;
	Button cancelbtn, whatsappbtn, facebookbtn, instagrambtn, messagerbtn,
			morebtn, downloadbtn;
	ImageView thumnail;
	MaterialFavoriteButton favoriteButton;
	RecyclerView recyclerView1;
	/**
	 * imageurl is read by ShowPopup, the favorite methods and the download path, but this class
	 * assigns it nothing beyond the empty default. It must be set from outside before ShowPopup
	 * runs.
	 */
	String urllink = "", title = "", category = "", imageurl = "";
	ArrayList<SmsItem> items;
	ItemAdapter adapter;

	String extension = "", type = "";
	/**
	 * count first holds the "count" intent extra and is later overwritten by initDatabase with
	 * favList's size.
	 */
	int count = 0;
	InterstitialAd interstitial;
	/**
	 * shareImage resets found and sets it when an installed app matches the requested package
	 * prefix.
	 */
	boolean found = false;
	List<FavoriteItem> favList;
	FavoritesDatabaseHelper helper;
	private SQLiteDatabase db;
	/**
	 * Both target files are named at construction in the public Downloads folder with a
	 * millisecond timestamp. saveImage replaces the one matching the suffix with a file in the
	 * app-named folder; the ".gif" file is used when imageurl ends in "gif", the ".jpg" one
	 * otherwise.
	 */
	File imagefile = new File(
			Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
			"img" + System.currentTimeMillis() + ".gif");
	File imagefile1 = new File(
			Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
			"img" + System.currentTimeMillis() + ".jpg");
	String imgpath = "";
	boolean downloaded = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate so the inflated views use it.
		setTheme(R.style.AppThemecompat);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gridmain);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AdView mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		dialog = new Dialog(this);
		myanim = AnimationUtils.loadAnimation(Mainstickeractivity.this,
				R.anim.zoom_in);

		recyclerView1 = (RecyclerView) findViewById(R.id.recycler_view);
		// getExtras() must be non-null; the "urllink", "ext", "count" and "category" extras are
		// copied into fields here.
		urllink = getIntent().getExtras().getString("urllink");
		extension = getIntent().getExtras().getString("ext");
		count = getIntent().getExtras().getInt("count");
		items = new ArrayList<SmsItem>();
		category = getIntent().getExtras().getString("category");

		RecyclerView.LayoutManager mmm = new GridLayoutManager(
				getApplicationContext(), 3);

		recyclerView1.setLayoutManager(mmm);

		recyclerView1.setItemAnimator(new DefaultItemAnimator());

		// The interstitial gets its unit id before loadAdRequest asks it to load. It is preloaded
		// now so showExitAd can show it right away when the user leaves.
		interstitial = new InterstitialAd(
				this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));
		loadAdRequest();
		FloatingActionButton fab1 = (FloatingActionButton) findViewById(R.id.fab1);
		fab1.setOnClickListener(new FirstPageClickListener(this));

		adapter = new ItemAdapter(getApplicationContext(), items);
		recyclerView1.setAdapter(adapter);
		// Touches on grid cells go through ItemAdapter's touch listener to
		// AdapterItemClickListener.
		recyclerView1.addOnItemTouchListener(new ItemAdapter.RecyclerTouchListener(
				getApplicationContext(), recyclerView1,
				new AdapterItemClickListener(this)));

		// Only "stickers" and "gif" start a load. Any other category leaves the grid empty and the
		// title blank, and a null category throws here.
		if (category.equals("stickers")) {
			title = "Stickers";
			loadStickers("stickers");
		} else if (category.equals("gif")) {
			title = "Gif";
			loadStickers("gif");

		}
		// The title is wrapped in an HTML font tag so it renders white in the action bar.
		getSupportActionBar().setTitle(
				Html.fromHtml("<font color=\"#FFFFFF\">" + title + "</font>"));

	}

	private void loadStickers(String name) {

		// The feed URL is fixed; name only tells SmsTypeLoadListener which category to build, and
		// failures go to MainstickerErrorListener.
		JsonArrayRequest jsonreq = new JsonArrayRequest(
				"http://www.stickerfeed.example/json/wallpaper/alloall.json",
				new SmsTypeLoadListener(this, name),
				new MainstickerErrorListener(this));

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(jsonreq);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home shows the exit ad and consumes the event. The tutorial item starts Tutorial and
		// then falls through to the superclass result.
		switch (item.getItemId()) {

		case android.R.id.home:
			showExitAd();
			return true;

		case R.id.tutor:
			startActivity(new Intent(this, Tutorial.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return super.onOptionsItemSelected(item);
	}

	public void ShowPopup(View v) {
		// The dialog's layout is set again on each call, so every button and image field is
		// rebound to fresh views each time the popup opens.
		dialog.setContentView(R.layout.custompopup);
		cancelbtn = (Button) dialog.findViewById(R.id.btnclose);
		whatsappbtn = (Button) dialog.findViewById(R.id.btnwhatsapp);
		facebookbtn = (Button) dialog.findViewById(R.id.btnfacebook);
		instagrambtn = (Button) dialog.findViewById(R.id.btninstagram);
		messagerbtn = (Button) dialog.findViewById(R.id.btnmessenger);
		morebtn = (Button) dialog.findViewById(R.id.btnmore);
		thumnail = (ImageView) dialog.findViewById(R.id.thumbnail);
		favoriteButton = (MaterialFavoriteButton) dialog
				.findViewById(R.id.favorite_button);
		downloadbtn = (Button) dialog.findViewById(R.id.btndownload);
		// initDatabase opens db here, before isFavorite runs below; without it the query would run
		// on a null database.
		initDatabase();
		RequestBuilder<Drawable> thump = Glide.with(this).load(imageurl);
		thump.listener(new MainstickerImageListener(this));
		thump.into(thumnail);
		cancelbtn.setOnClickListener(new MainstickerDismissListener(this));
		whatsappbtn.setOnClickListener(new MainstickerWhatsappListener(this));
		facebookbtn.setOnClickListener(new MainstickerFacebookListener(this));
		instagrambtn.setOnClickListener(new InstagramShareListener(this));
		messagerbtn.setOnClickListener(new MessengerShareListener(this));
		morebtn.setOnClickListener(new ShareClickListener(this));
		favoriteButton.setOnClickListener(new FavoriteToggleListener(this));
		downloadbtn.setOnClickListener(new ActionClickListener(this));
		// the favorite key is the image URL without its fixed 32-character prefix
		path = imageurl.substring(32);

		// The favorite state is read from the table on every open, so an image added earlier opens
		// already marked.
		if (isFavorite(path)) {
			favoriteButton.setFavorite(true);
			favorite = true;
		} else {
			favoriteButton.setFavorite(false);
			favorite = false;
		}
		// The transparent window background keeps the default dialog background from showing
		// around the popup's own layout.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();
	}

	/**
	 * favid, favorite and path describe the image shown in the popup. isFavorite sets favid, and
	 * ShowPopup sets favorite and path.
	 */
	String TAG = Mainstickeractivity.class.getSimpleName();
	int favid = 0;
	boolean favorite = false;
	String path = "";

	/**
	 * Looks up at most one "favorites" row whose posterpath equals path and returns whether one
	 * exists. A match also stores its _ID in favid; no match leaves favid unchanged. db must
	 * already be open, via initDatabase.
	 */
	public boolean isFavorite(String path) {
		boolean status = false;
		String[] columns = { BaseColumns._ID, "posterpath" };
		String selection = "posterpath =?";
		String selectionArgs[] = { path };
		String limit = "1";

		Cursor cursor = db.query("favorites",
				columns, selection, selectionArgs, null, null, null, limit);
		if (cursor.getCount() > 0)
			status = true;
		else
			status = false;
		if (cursor.moveToFirst())
			favid = cursor.getInt(cursor
					.getColumnIndex(BaseColumns._ID));

		cursor.close();
		return status;
	}

	/**
	 * Uses the button fields that ShowPopup binds, so it works only after a popup has been opened
	 * at least once.
	 */
	public void clearAnimations() {
		cancelbtn.clearAnimation();
		whatsappbtn.clearAnimation();
		facebookbtn.clearAnimation();
		instagrambtn.clearAnimation();
		messagerbtn.clearAnimation();
		morebtn.clearAnimation();
		downloadbtn.clearAnimation();

	}

	/**
	 * The folder sits under the external storage root and is named after the app. mkdir creates
	 * only this last path level.
	 */
	public void saveImage() {
		File mypath = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/"
				+ getResources().getString(R.string.app_name));
		if (!mypath.exists()) {
			mypath.mkdir();
		}

		// The last three characters decide the format: "…/a.gif" gives a .gif file, while
		// "…/a.png" or "…/a.jpg" both give a .jpg file.
		if (imageurl.substring(imageurl.length() - 3).equals("gif")) {
			imagefile = new File(mypath, "img" + System.currentTimeMillis()
					+ ".gif");
		} else {
			imagefile1 = new File(mypath, "img" + System.currentTimeMillis()
					+ ".jpg");
		}

		// The download runs on its own thread; the scan and the toast follow once the file is
		// written.
		new ImageDownloadTask(() -> {
			Intent mediaScannerIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The scan uses the same suffix test as the download task, so it targets the file that
			// was just written.
			if (imageurl.substring(imageurl.length() - 3).equals("gif")) {
				mediaScannerIntent.setData(Uri.fromFile(imagefile));
			} else {
				mediaScannerIntent.setData(Uri.fromFile(imagefile1));
			}
			this.sendBroadcast(mediaScannerIntent);

			Toast.makeText(
					this,
					"Downloaded to Folder :-"
							+ getResources().getString(R.string.app_name),
					Toast.LENGTH_LONG).show();
		}).execute();
	}

	private FavoriteItem item;

	/**
	 * Opens its own helper and stores the same trimmed path that ShowPopup uses, but only when
	 * isFavorite finds no row for it, so repeated calls add no duplicates. db must already be
	 * open.
	 */
	public void addFavorite() {
		helper = new FavoritesDatabaseHelper(Mainstickeractivity.this);
		item = new FavoriteItem();
		String str = imageurl.substring(32);
		item.setPosterPath(str);
		if (!isFavorite(str))
			helper.addFavorite(item);

	}

	/**
	 * Only apps that accept image/jpeg sends and whose package name starts with packageName count.
	 * The first such app becomes the share target, and opens once the download has ended.
	 */
	void shareImage(String packageName, String appName) {
		found = false;
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		Intent.createChooser(intent, "send image");
		// shareIntent is declared outside the loop so the download callback below can capture it.
		// Because of the break, only the first matching app is used.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		for (ResolveInfo info : getPackageManager().queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY)) {
			if (!info.activityInfo.packageName.startsWith(packageName)) {
				continue;
			}
			found = true;
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					FileProvider.getUriForFile(this, "mediapixdevelopers.com.stickersforallo.provider",
							imageurl.substring(imageurl.length() - 3).equals("gif") ? imagefile : imagefile1));
			shareIntent.setPackage(info.activityInfo.packageName);
			break;
		}
		if (found) {
			// The share opens only after the download succeeds. A failed download shows the task's
			// toast, and nothing is shared.
			new ImageDownloadTask(() -> startActivity(shareIntent)).execute();
		} else {
			Toast.makeText(getApplicationContext(), appName + "is not Installed",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Starts the asynchronous favorites load into a fresh favList. It then closes any db opened by
	 * an earlier call before opening a new writable one.
	 */
	private void initDatabase() {
		favList = new ArrayList<FavoriteItem>();
		helper = new FavoritesDatabaseHelper(this);
		loadFavoritesAsync();
		if (db != null)
			db.close();
		db = new FavoritesDatabaseHelper(
				this).getWritableDatabase();
		// count takes favList's size right after favList was replaced by an empty list and the
		// load was started.
		count = favList.size();

	}

	private void loadFavoritesAsync() {
		LoadFavoritesTask favoritesTask = new LoadFavoritesTask(this);
		favoritesTask.execute();
	}

	/**
	 * Reads the whole response into memory on its own thread, then writes it to imagefile or
	 * imagefile1, depending on imageurl's suffix. params are ignored. Once the file is written,
	 * then runs on the main thread; an I/O error is printed and toasted instead.
	 */
	public class ImageDownloadTask extends AsyncTask<String, String, Boolean> {

		String filePath = "";
		final Runnable then;

		ImageDownloadTask(Runnable then) {
			this.then = then;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			URL url;
			try {
				url = new URL(imageurl);
				URLConnection connection = url.openConnection();
				connection.connect();

				// Reading input stream via URL
				InputStream input = new BufferedInputStream(url.openStream());

				ByteArrayOutputStream output = new ByteArrayOutputStream();

				// Bytes are copied one at a time from the buffered stream into memory until read
				// returns -1 at end of stream.
				int data = input.read();
				while (data != -1) {
					output.write(data);
					data = input.read();// read it again

				}
				// Now, file wil write in file
				FileOutputStream fos;

				// Uses the same suffix test as saveImage and shareImage, so the bytes land in the
				// file those callers point at.
				if (imageurl.substring(imageurl.length() - 3).equals("gif"))
					fos = new FileOutputStream(imagefile);
				else
					fos = new FileOutputStream(imagefile1);

				// The finally closes the file even when write throws. The IOException then reaches
				// the catch below, and the task returns false.
				try {
					fos.write(output.toByteArray());
				} finally {
					fos.close();
				}
				output.flush();
				output.close();
				input.close();
				return true;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached only after an exception, which makes onPostExecute show a toast instead of
			// running then.
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			super.onPostExecute(result);
			if (result)
				then.run();
			else
				Toast.makeText(Mainstickeractivity.this, "Download failed",
						Toast.LENGTH_LONG).show();

			try {

				File videoFile = new File(filePath);

			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Builds a request flagged with a test-device id and loads the interstitial. It is called at
	 * startup and after every exit attempt so an ad is ready next time.
	 */
	final void loadAdRequest() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		AdRequest adRequest = adRequestBuilder.build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {

		showExitAd();

	}

	/**
	 * The listener is set before show so that closing the ad reaches AdClosedListener. With no ad
	 * loaded, the activity finishes at once, and either way a new load is requested.
	 */
	private void showExitAd() {
		interstitial.setAdListener(new AdClosedListener(this));
		if (interstitial.isLoaded())
			interstitial.show();
		else
			finish();
		loadAdRequest();
	}
}
