/*
 * Drives the category grid, Mainstickeractivity. It lists a feed's images in three columns and,
 * for a tapped image, opens a popup with send, share, save, favourite and close buttons. grid()
 * launches a category and waits for its exact item count; STICKER is the served sticker base that
 * PackGridTest reuses. Tests cover the sticker and gif feeds and the scroll and leave paths. They
 * also cover sends to installed and missing targets, a save into a folder that can't be made, a
 * gif save keeping its extension, the favourites table, and labels fitting one line on a narrow
 * screen.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.slideview.ScreenHost;
import com.example.slideview.database.FavoritesDatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import mediapixdevelopers.com.stickersforallo.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StickerGridTest extends ScreenHost {

    /**
     * Items are this base plus a one-based number and ".png", so the twelfth is STICKER +
     * "12.png".
     */
    static final String STICKER = "http://www.wallpaper-host.example/images/stickers/sticker";

    static Mainstickeractivity grid(String category, int count) {
        Mainstickeractivity grid = launch(Mainstickeractivity.class, new Intent().putExtra("category", category));
        // The count must match the feed exactly, and a laid-out child is needed before tests tap
        // getChildAt.
        idleUntil(() -> grid.items.size() == count && grid.recyclerView1.getChildCount() > 0);
        return grid;
    }

    @Test
    public void gridsShowTheirFeedEntryInThreeColumns() {
        Mainstickeractivity stickers = grid("stickers", 12);
        assertEquals(STICKER + "12.png", stickers.items.get(11).getUrl());
        // A span count of 3 is the three columns.
        assertEquals(3, ((GridLayoutManager) stickers.recyclerView1.getLayoutManager()).getSpanCount());
        // The title follows the category: "stickers" shows "Stickers" and "gif" shows "Gif".
        assertEquals("Stickers", stickers.getSupportActionBar().getTitle().toString());

        Mainstickeractivity gifs = grid("gif", 2);
        assertEquals("http://www.wallpaper-host.example/images/gif/gif2.gif", gifs.items.get(1).getUrl());
        assertEquals("Gif", gifs.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void buttonScrollsToTopAndBackAndUpLeaveThroughTheAd() {
        Mainstickeractivity grid = grid("stickers", 12);
        assertScrollsToTop(grid.recyclerView1, grid.findViewById(R.id.fab1));
        // The leave paths are checked on gif grids built by grid(), while the scroll check used
        // the sticker grid.
        assertBackAndUpLeave(() -> grid("gif", 2));
    }

    @Test
    public void popupSendsSavesAndSharesTheTappedImage() throws Exception {
        Mainstickeractivity grid = grid("stickers", 12);
        // Child 1 is the second cell, so the popup shows sticker 2, the file the byte checks
        // compare against.
        tap(grid.recyclerView1, grid.recyclerView1.getChildAt(1));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        idleUntil(() -> ((ImageView) popup.findViewById(R.id.thumbnail)).getDrawable() != null);

        // WhatsApp Business, whose package only begins with WhatsApp's, is the one installed.
        installSendTarget("com.whatsapp.w4b", "image/jpeg");
        // The send saves the image to imagefile1 and hands it over as a content URI of the app's
        // provider.
        Intent sent = clickThenStarted(popup.findViewById(R.id.btnwhatsapp));
        assertEquals("com.whatsapp.w4b", sent.getPackage());
        assertEquals("mediapixdevelopers.com.stickersforallo.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertArrayEquals(served(STICKER + "2.png"), Files.readAllBytes(grid.imagefile1.toPath()));

        popup.findViewById(R.id.btnfacebook).performClick();
        // That target is not installed, so the button toasts that it is missing.
        assertEquals("Facebook is not Installed", ShadowToast.getTextOfLatestToast());

        Intent chooser = clickThenStarted(popup.findViewById(R.id.btnmore));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).hasExtra(Intent.EXTRA_STREAM));

        // The save puts imagefile1 inside the app-named folder with the served bytes, then
        // broadcasts a media scan for it.
        assertEquals("Downloaded to Folder :-" + grid.getString(R.string.app_name), clickThenToast(popup.findViewById(R.id.btndownload)));
        File folder = new File(Environment.getExternalStorageDirectory(), grid.getString(R.string.app_name));
        assertEquals(folder, grid.imagefile1.getParentFile());
        assertArrayEquals(served(STICKER + "2.png"), Files.readAllBytes(grid.imagefile1.toPath()));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void popupTellsOfASaveThatFails() throws Exception {
        Mainstickeractivity grid = grid("stickers", 12);
        // Storage where the app's folder can't be made, for a file stands in its place.
        Path storage = Files.createTempDirectory("full");
        Files.createFile(storage.resolve(grid.getString(R.string.app_name)));
        // Pointing external storage at the temp dir makes the popup try to make its folder where a
        // plain file already sits.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        tap(grid.recyclerView1, grid.recyclerView1.getChildAt(0));
        assertEquals("Download failed", clickThenToast(ShadowDialog.getLatestDialog().findViewById(R.id.btndownload)));
        // A failed save broadcasts no scan.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void gifPopupSavesAGifFile() throws Exception {
        Mainstickeractivity gifs = grid("gif", 2);
        tap(gifs.recyclerView1, gifs.recyclerView1.getChildAt(0));
        // Only the file is checked here: it goes to imagefile, not imagefile1, keeps the feed's
        // .gif extension and holds the served gif bytes.
        clickThenToast(ShadowDialog.getLatestDialog().findViewById(R.id.btndownload));
        assertTrue(gifs.imagefile.getName().endsWith(".gif"));
        assertArrayEquals(served("http://www.wallpaper-host.example/images/gif/gif1.gif"), Files.readAllBytes(gifs.imagefile.toPath()));
    }

    @Test
    public void popupHeartAddsAndRemovesTheFavouriteAndCloseDismisses() {
        Mainstickeractivity grid = grid("stickers", 12);
        tap(grid.recyclerView1, grid.recyclerView1.getChildAt(0));
        Dialog popup = ShadowDialog.getLatestDialog();
        // A helper over the favourites database, opened here to read what the heart stored.
        FavoritesDatabaseHelper favourites = new FavoritesDatabaseHelper(grid);

        popup.findViewById(R.id.favorite_button).performClick();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        // The stored poster path ends with the tapped image's URL tail, which is sticker1.png for
        // cell 0.
        assertTrue(favourites.getAllFavorites().get(0).getPosterPath().endsWith("stickers/sticker1.png"));
        popup.findViewById(R.id.favorite_button).performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        // A second click removes the row again and leaves the table empty.
        assertTrue(favourites.getAllFavorites().isEmpty());

        popup.findViewById(R.id.btnclose).performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * NATIVE graphics measures text for real, so getLineCount reflects actual wrapping. The w320dp
     * qualifier gives the narrow width the labels must fit.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp")
    public void popupAndShareDialogShowEachLabelOnOneLineOnANarrowScreen() {
        Mainstickeractivity grid = grid("stickers", 12);
        tap(grid.recyclerView1, grid.recyclerView1.getChildAt(0));
        assertOneLine(ShadowDialog.getLatestDialog(), R.id.btnwhatsapp, R.id.btnfacebook, R.id.btninstagram,
                R.id.btnmessenger, R.id.btnmore, R.id.btndownload, R.id.btnclose);

        // The share dialog comes from the status list's text share button, opened here on the same
        // narrow screen.
        Mainsmsactivity list = StatusListTest.statusList();
        tap(list.recyclerView, list.recyclerView.getChildAt(0).findViewById(R.id.btn_smsshare));
        assertOneLine(ShadowDialog.getLatestDialog(), R.id.btnfacebook, R.id.btninstagram, R.id.btnmessenger);
    }

    /**
     * Idles the looper so layout has run, then checks that each listed label sits on one line. The
     * button's text is the failure message, so a failing check names the label.
     */
    private static void assertOneLine(Dialog dialog, int... buttons) {
        shadowOf(getMainLooper()).idle();
        for (int id : buttons) {
            TextView button = dialog.findViewById(id);
            assertEquals(button.getText().toString(), 1, button.getLineCount());
        }
    }
}
