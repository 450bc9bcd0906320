/*
 * Drives the status list, Mainsmsactivity. It loads a category feed, shows each entry's text over
 * its background picture, and gives every row buttons to copy, share the text, share a picture and
 * save the picture. statusList() launches the "trendingengish" category and waits until its three
 * items and first rows exist. The tests tap row buttons through ScreenHost, then read back the
 * clipboard, toasts, started intents, broadcasts and files on external storage. Saving needs
 * storage permission, so one test grants it first and another checks the request and both answers.
 */
package com.example.slideview.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.slideview.ScreenHost;
import com.example.slideview.share.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import mediapixdevelopers.com.stickersforallo.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatusListTest extends ScreenHost {

    static Mainsmsactivity statusList() {
        Mainsmsactivity list = launch(Mainsmsactivity.class, new Intent()
                .putExtra("category", "trendingengish").putExtra("urllink", "").putExtra("title", "SMS"));
        // Three items is the whole feed for this category. Also waiting for a laid-out child keeps
        // getChildAt from returning null.
        idleUntil(() -> list.items.size() == 3 && list.recyclerView.getChildCount() > 0);
        return list;
    }

    @Test
    public void listShowsEachStatusOverItsPictureAndReturnsHomeThroughTheAd() throws Exception {
        // Only the category extra is passed, and a progress dialog is already up as soon as the
        // screen opens.
        Mainsmsactivity list = launch(Mainsmsactivity.class, new Intent().putExtra("category", "trendingengish"));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Waits for the first row's background drawable, so the text and the picture are both in
        // place before they are read.
        idleUntil(() -> list.recyclerView.getChildCount() > 0
                && ((ImageView) list.recyclerView.getChildAt(0).findViewById(R.id.background)).getDrawable() != null);
        View row = list.recyclerView.getChildAt(0);
        assertEquals("Good morning! Have a great day.", ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertEquals("http://www.smsbackgrounds.example/images/SMSBg/Popular/sms2.jpg", list.items.get(2).getUrl());
        assertEquals("Status", list.getSupportActionBar().getTitle().toString());
        // The progress dialog is still up after loading and closes only once four more seconds of
        // looper time pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(progress.isShowing());

        assertScrollsToTop(list.recyclerView, list.findViewById(R.id.fab1));

        // Back goes home rather than just finishing, and the intent carries the category in
        // "Page".
        list.onBackPressed();
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("trendingengish", home.getStringExtra("Page"));
        // The home screen still open under this one comes to the front; no second one is made.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, list.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowButtonsShareCopyAndSaveThatRow() {
        // Granted up front so Save writes at once. Without it, the button asks for permission
        // instead, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Mainsmsactivity list = statusList();
        // Row 1 is the second entry, whose text the copy and share checks expect.
        View row = list.recyclerView.getChildAt(1);
        String text = "Smile, it is a new day.";

        tap(list.recyclerView, row.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!!", ShadowToast.getTextOfLatestToast());

        installSendTarget("com.facebook.katana", "text/plain");
        tap(list.recyclerView, row.findViewById(R.id.btn_smsshare));
        // The row's text is kept on the activity so the share dialog's buttons can send it.
        assertEquals(text, list.sharedText);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // Only the btnfacebook target is installed, so that button starts a text send to its
        // package, while btninstagram just toasts.
        share.findViewById(R.id.btnfacebook).performClick();
        Intent sent = nextStarted();
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
        share.findViewById(R.id.btninstagram).performClick();
        assertEquals("Instagram is not Installed", ShadowToast.getTextOfLatestToast());

        // Sharing the picture writes it under Pictures on external storage and offers it through a
        // chooser; the inner intent's stream ends with that file's name.
        tap(list.recyclerView, row.findViewById(R.id.btn_imageshare));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String picture = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM).toString();
        // The file name is the stream URI's last segment, and a non-empty file shows the picture
        // was really written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures/" + last(picture)).length() > 0);

        // At the list's end, the last row's Save lies clear of fab1 and takes a finger's tap.
        list.recyclerView.scrollToPosition(2);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The tap goes through the decor view at the button's spot, so any view covering it would
        // take the tap instead.
        tap(list.getWindow().getDecorView(), list.recyclerView.getLayoutManager().findViewByPosition(2).findViewById(R.id.btn_download));
        assertEquals("Downloaded to gallery", ShadowToast.getTextOfLatestToast());
        // The first broadcast is the media scan. Its data URI's last segment names a non-empty
        // file in the app-named folder, so the save and the scan point at the same file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        String saved = scan.getData().toString();
        File folder = new File(Environment.getExternalStorageDirectory(), list.getString(R.string.app_name));
        assertTrue(new File(folder, last(saved)).length() > 0);
    }

    @Test
    public void withoutStoragePermissionTheButtonAsksAndTheAnswerIsToasted() {
        Mainsmsactivity list = statusList();
        // Without permission, Save asks only for read storage, under request code 23.
        tap(list.recyclerView, list.recyclerView.getChildAt(0).findViewById(R.id.btn_download));
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(list).getLastRequestedPermission().requestedPermissions);
        assertEquals(23, shadowOf(list).getLastRequestedPermission().requestCode);

        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Granting toasts a hint to tap again. Denying toasts and finishes the screen.
        list.onRequestPermissionsResult(23, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted!! Click on Share Quotes Pic", ShadowToast.getTextOfLatestToast());
        list.onRequestPermissionsResult(23, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    private static String last(String uri) {
        // A missing URI fails here as an assertion rather than as a NullPointerException.
        assertNotNull(uri);
        return uri.substring(uri.lastIndexOf('/') + 1);
    }
}
