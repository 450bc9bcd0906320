/*
 * Shows a three-column grid fed by a remote JSON list. When an image is picked, a popup previews
 * it and offers sharing, saving and marking it as a favourite. onCreate reads the base image URL,
 * extension, count and title from the launch extras. ShowPopup builds the full image URL, and the
 * share and save paths download that URL through an ImageDownloadTask into imageFile. Favourites
 * live in a local SQLite table keyed by a suffix of that URL. Back and up show the interstitial if
 * one is loaded; otherwise the activity finishes at once.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.example.slideview.adapter.ItemAdapter;
import com.example.slideview.database.FavoritesDatabaseHelper;
import com.example.slideview.model.FavoriteItem;
import com.example.slideview.model.SmsItem;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import mediapixdevelopers.com.stickersforallo.R;

public class ShowallActivity extends AppCompatActivity {

    /**
     * The same list instance is handed to ItemAdapter in onCreate.
     */
    ArrayList<SmsItem> items;

    String tag = ShowallActivity.class.getSimpleName();
    RecyclerView recyclerView;
    ItemAdapter adapter;
    /**
     * Number of the picked image; ShowPopup puts it between imageUrl and extension.
     */
    int imageIndex;
    String imageUrl = "";
    InterstitialAd interstitialAd;
    Dialog popupDialog;
    Button closeButton, whatsappButton, facebookButton, instagramButton, messengerButton, moreButton, downloadButton;
    Animation animation;
    MaterialFavoriteButton favoriteButton;
    private SQLiteDatabase database;
    List<FavoriteItem> favoriteList;
    FavoritesDatabaseHelper favoritesHelper;
    private FavoriteItem favoriteItem;
    String title = "";
    private String fullImageUrl = "";
    String extension = "";
    String label = "";
    int imageCount = 0;
    ImageView thumbnail;
    /**
     * Target file of ImageDownloadTask. It starts as a timestamped file in the public Downloads
     * folder, and saveImageToFolder replaces it with a file in the app's own folder.
     */
    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "img" + System.currentTimeMillis() + ".jpg");
    /**
     * Set by shareImageTo while it scans the installed activities; reset at the start of each
     * call.
     */
    boolean appFound = false;
    String note = "";
    boolean pendingFlag = false;
    /**
     * Row id of the last favourite found by isFavoriteItem; left unchanged when no row matches.
     */
    int favoriteId = 0;
    boolean isFavorite = false;
    /**
     * Key of the current image in the favorites table, set in ShowPopup.
     */
    String posterPath = "";


    /**
     * Shares the image at fullImageUrl with the first installed activity whose package starts with
     * packageName, once the download has ended. If none matches, it shows a toast instead.
     */
    void shareImageTo(String packageName, String appName) {
        appFound = false;

        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_SEND);
        intentShareFile.setType("image/jpeg");
        Intent.createChooser(intentShareFile, "send image");

        Intent intentFBShare = new Intent(Intent.ACTION_SEND);

        final PackageManager pm = this.getPackageManager();
        // The query uses the plain send intent typed image/jpeg, so only activities that accept
        // JPEG shares are candidates. MATCH_DEFAULT_ONLY narrows them to those that handle the
        // default category.
        List<ResolveInfo> activityFBList = pm.queryIntentActivities(intentShareFile, PackageManager.MATCH_DEFAULT_ONLY);

        for (final ResolveInfo app : activityFBList) {
            // Packages that merely start with packageName also match; the first in the resolver's
            // order wins, and the loop stops there.
            if (app.activityInfo.packageName.startsWith(packageName)) {
                appFound = true;

                intentFBShare.setType("image/*");
                // The URI names imageFile before the download; the file holds the image only once
                // the task below has written it.
                intentFBShare.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, "mediapixdevelopers.com.stickersforallo.provider", imageFile));
                intentFBShare.setPackage(app.activityInfo.packageName);
                break;
            }

        }
        if (appFound) {
            // The download runs on its own thread, so imageFile has been written before the
            // target app receives it.
            new ImageDownloadTask(() -> startActivity(intentFBShare)).execute();
        } else {
            // Callers pass appName with a trailing space, since the toast text adds none.
            Toast.makeText(getApplicationContext(), appName + "is not Installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shows the interstitial when it is loaded and lets the listener set here react to its
     * closing; otherwise finishes at once. A new ad is requested in both cases so a later exit can
     * have one ready.
     */
    private void exitWithAd() {

        interstitialAd.setAdListener(new AdCloseListener(this));

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
        loadAdRequest();

    }

    @Override
    public void onBackPressed() {
        exitWithAd();

    }


    /**
     * Downloads fullImageUrl into imageFile on its own thread. Once the file is written, then runs
     * on the main thread; an I/O error is printed and toasted instead.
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

            try {
                // fullImageUrl is read on the background thread when the task runs, so ShowPopup
                // must set it before execute is called.
                URL url = new URL(fullImageUrl);
                URLConnection connection = url.openConnection();
                connection.connect();
                BufferedInputStream in = new BufferedInputStream(url.openStream());

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                int current = 0;
                // Copies the image one byte at a time into memory. The whole image is read before
                // imageFile is opened, so a failed read leaves the file untouched.
                while ((current = in.read()) != -1) {
                    outputStream.write(current);
                }
//convert the image to byte array
                byte[] fileBytes = outputStream.toByteArray();


//write the bytes in file
                FileOutputStream fos;
                // Opening the stream creates or truncates imageFile; the finally closes it even
                // when the write throws.
                fos = new FileOutputStream(imageFile);
                try {
                    fos.write(fileBytes);
                } finally {
                    fos.close();
                }
                outputStream.flush();
                outputStream.close();
                in.close();
                return true;

            } catch (MalformedURLException e) {
                // Failures are printed, and onPostExecute tells of them instead of going on.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after a caught exception, so onPostExecute takes the failure branch.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean written) {
            super.onPostExecute(written);
            // onPostExecute runs on the main thread, so then may start activities and show toasts.
            if (written) {
                then.run();
            } else {
                Toast.makeText(ShowallActivity.this, "Download failed", Toast.LENGTH_LONG).show();
            }
            try {

                File mfilePath = new File(filePath);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Resets the favourites list, starts a background reload and reopens the writable database.
     * Any earlier handle is closed first, so each popup works on a single open connection.
     */
    private void initDatabase() {
        favoriteList = new ArrayList<>();

        favoritesHelper = new FavoritesDatabaseHelper(this);
        loadFavoritesInBackground();

        if (database != null) {
            database.close();
        }
        // database must be open before isFavoriteItem runs, which ShowPopup calls right after this
        // method.
        database = new FavoritesDatabaseHelper(this).getWritableDatabase();
        imageCount = favoriteList.size();

    }

    /**
     * Queues the JSON list request on the app-wide Volley queue. The response and error listeners
     * receive this activity.
     */
    private void loadWallpaperList() {

        String url = "http://www.wallpaper-host.example/json/wallpaper/alloall.json";

        JsonArrayRequest jsonsmsreq = new JsonArrayRequest(url,
                new StickerListResponseListener(this), new StickerListErrorListener(this));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonsmsreq);

    }

    private void loadFavoritesInBackground() {
        new ShowallLoadFavoritesTask(this).execute();

    }

    /**
     * Starts loading a fresh interstitial. It is called at creation and after each exit attempt.
     */
    final void loadAdRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Optionally populate the ad request builder.
        adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = adRequestBuilder.build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

            // The theme is set before super.onCreate and setContentView so that it applies to the
            // inflated views.
            setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridmain);
        // toolbar fancy stuff
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The launching intent must supply these extras: imageurl and ext form each popup's image
        // URL, and title becomes the action bar title.
        Bundle bundle = getIntent().getExtras();
        imageUrl = bundle.getString("imageurl");
        extension = bundle.getString("ext");
        imageCount = bundle.getInt("count");
        title = bundle.getString("title");

        items = new ArrayList<>();
        popupDialog = new Dialog(this);
        animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        // Three columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        // set LayoutManager to RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        loadAdRequest();
        FloatingActionButton fabsms = (FloatingActionButton) findViewById(R.id.fab1);
        // set on-click listener


        fabsms.setOnClickListener(new ShowallTabListener(this));

        // The adapter gets items while the list is still empty; loadWallpaperList below starts the
        // request meant to fill the grid.
        adapter = new ItemAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);


        // Taps on grid cells reach ShowallItemClickListener through this touch listener, not
        // through views inside each cell.
        recyclerView.addOnItemTouchListener(new ItemAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new ShowallItemClickListener(this)));
        loadWallpaperList();
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + title + "</font>"));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Up in the action bar exits the same way as the back key.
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


    /**
     * Inflates the popup for the current image, binds its buttons to their listeners, loads the
     * preview with Glide and sets the favourite star. It must run before any popup listener or
     * clearButtonAnimations, because those use the button fields set here.
     */
    public void ShowPopup(View v) {
        popupDialog.setContentView(R.layout.custompopup);

        closeButton = (Button) popupDialog.findViewById(R.id.btnclose);
        whatsappButton = (Button) popupDialog.findViewById(R.id.btnwhatsapp);
        facebookButton = (Button) popupDialog.findViewById(R.id.btnfacebook);
        instagramButton = (Button) popupDialog.findViewById(R.id.btninstagram);
        messengerButton = (Button) popupDialog.findViewById(R.id.btnmessenger);
        moreButton = (Button) popupDialog.findViewById(R.id.btnmore);
        // For example, imageUrl "a/", imageIndex 7 and extension "png" give "a/7.png".
        fullImageUrl = imageUrl + imageIndex + "." + extension;
        thumbnail = (ImageView) popupDialog.findViewById(R.id.thumbnail);
        favoriteButton = (MaterialFavoriteButton) popupDialog.findViewById(R.id.favorite_button);
        downloadButton = (Button) popupDialog.findViewById(R.id.btndownload);


        // Opens the database that isFavoriteItem queries below.
        initDatabase();

        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(this)
                .load(fullImageUrl);


        thumbnailRequest.listener(new ThumbnailRequestListener(this));
        thumbnailRequest.into(thumbnail);

        closeButton.setOnClickListener(new CloseButtonListener(this));

        whatsappButton.setOnClickListener(new WhatsappClickListener(this));

        facebookButton.setOnClickListener(new FacebookClickListener(this));

        instagramButton.setOnClickListener(new ShowallInstagramListener(this));
        messengerButton.setOnClickListener(new ShowallMessengerListener(this));
        moreButton.setOnClickListener(new ShowallShareListener(this));
        favoriteButton.setOnClickListener(new ShowallFavoriteListener(this));
        downloadButton.setOnClickListener(new ShowallDownloadListener(this));
        // The key is the URL without its first 32 characters, and addFavorite cuts it the same
        // way, so lookups and inserts agree. A URL shorter than 32 characters throws here.
        posterPath = fullImageUrl.substring(32);
        if (isFavoriteItem(posterPath)) {
            favoriteButton.setFavorite(true);
            isFavorite = true;
        } else {
            favoriteButton.setFavorite(false);
            isFavorite = false;
        }

        // A transparent window background means only the popup layout's own background is drawn.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.show();

    }

    // Method to check if the posterpath is already in the database
    public boolean isFavoriteItem(String posterPath) {
        String[] columns = {
                "_id",
                "posterpath"

        };
        String selection = "posterpath =?";
        boolean isFavorite = false;
        String[] selectionArgs = {posterPath};
        String limit = "1";

        // At most one row is fetched, so a duplicated posterpath still counts once and favoriteId
        // takes the first match.
        Cursor cursor = database.query("favorites", columns, selection, selectionArgs, null, null, null, limit);
        if (cursor.getCount() > 0) {
            isFavorite = true;
        }
        if (cursor.moveToFirst()) {
            favoriteId = cursor.getInt(cursor.getColumnIndex("_id"));
        }

        cursor.close();
        return isFavorite;
    }

    // Method to clear the button animations
    public void clearButtonAnimations() {
        // Stops any running zoom on these popup buttons so that a new click animation starts
        // fresh. The fields are null until ShowPopup has run.
        closeButton.clearAnimation();
        whatsappButton.clearAnimation();
        facebookButton.clearAnimation();
        instagramButton.clearAnimation();
        messengerButton.clearAnimation();
        moreButton.clearAnimation();
    }

    // Method to save the image to the external storage folder
    public void saveImageToFolder() {
        // The folder is named after the app and sits at the top of external storage; mkdir creates
        // only that one level.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        if (!folder.exists())
            folder.mkdir();//If there is no folder it will be created.
        // imageFile is replaced before the download starts, so the task writes here, and later
        // share calls use this file too.
        imageFile = new File(folder, "img" + System.currentTimeMillis() + ".jpg");

        // The download runs on its own thread; the broadcast and toast follow once the file is
        // written.
        new ImageDownloadTask(() -> {
            // Notify the media scanner about the new file
            Intent intente = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intente.setData(Uri.fromFile(imageFile));
            sendBroadcast(intente);

            Toast.makeText(this, "Downloaded to Folder :-" + getResources().getString(R.string.app_name), Toast.LENGTH_LONG).show();
        }).execute();
    }

    /**
     * Stores the current image as a favourite under the same URL-suffix key that ShowPopup uses.
     */
    public void addFavorite() {
        favoritesHelper = new FavoritesDatabaseHelper(this);
        favoriteItem = new FavoriteItem();

        String storyPosterPath = fullImageUrl.substring(32);
        favoriteItem.setPosterPath(storyPosterPath);
        // The insert is skipped when the key already exists, so the table gets no duplicate for
        // one image.
        if (!isFavoriteItem(storyPosterPath)) {
            favoritesHelper.addFavorite(favoriteItem);
        }


    }

}
