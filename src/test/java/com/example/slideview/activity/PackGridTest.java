/*
 * Drives the pack screen, ShowallActivity, through the ScreenHost helpers. pack() launches it with
 * an image base URL, an extension, a count and a title, then waits until its items and grid are
 * filled. Each test then taps grid cells to open the image popup and clicks its buttons. The
 * checks cover the URLs built from the extras, the title, the scroll-to-top button, leaving by
 * back and up, sending and saving the tapped image, a download that fails, and the favourite heart
 * kept between popups.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.example.slideview.ScreenHost;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import mediapixdevelopers.com.stickersforallo.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PackGridTest extends ScreenHost {

    /**
     * Same base URL as the sticker grid, so both screens are checked against the same served
     * sticker files.
     */
    static final String STICKER = StickerGridTest.STICKER;

    /** The stickers pack, with the extras that the Stickers Pack page gives. */
    static ShowallActivity pack() {
        // The extras build each URL as base, number, dot and extension, numbered from 1: with
        // count 12 the items run from STICKER + "1.png" to STICKER + "12.png".
        ShowallActivity pack = launch(ShowallActivity.class, new Intent().putExtra("imageurl", STICKER)
                .putExtra("ext", "png").putExtra("count", 12).putExtra("title", "stickers"));
        // Waits for all 12 items and at least one laid-out child, since tests call getChildAt(n)
        // right after and an empty grid would give null.
        idleUntil(() -> pack.items.size() == 12 && pack.recyclerView.getChildCount() > 0);
        return pack;
    }

    @Test
    public void packGridShowsItsImagesAndLeavesThroughTheAd() {
        ShowallActivity pack = pack();
        // Index 0 holds number 1 and index 11 holds number 12, so numbering is one-based and ends
        // at the count.
        assertEquals(STICKER + "1.png", pack.items.get(0).getUrl());
        assertEquals(STICKER + "12.png", pack.items.get(11).getUrl());
        assertEquals("stickers", pack.getSupportActionBar().getTitle().toString());

        assertScrollsToTop(pack.recyclerView, pack.findViewById(R.id.fab1));
        // Passes pack itself as a factory, so the helper gets screens built with the same extras
        // as here.
        assertBackAndUpLeave(PackGridTest::pack);
    }

    @Test
    public void popupSendsSavesAndSharesTheTappedImage() throws Exception {
        ShowallActivity pack = pack();
        // Child 2 is the third cell, so the popup shows STICKER + "3.png", the file the later byte
        // checks expect.
        tap(pack.recyclerView, pack.recyclerView.getChildAt(2));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The send buttons are clicked only once the thumbnail has a drawable, that is, once the
        // popup's image has loaded.
        idleUntil(() -> ((ImageView) popup.findViewById(R.id.thumbnail)).getDrawable() != null);

        installSendTarget("com.instagram.android", "image/jpeg");
        // The send goes through a saved copy: the stream is a content URI of the app's provider
        // authority, and imageFile holds the same bytes as served for sticker 3.
        Intent sent = clickThenStarted(popup.findViewById(R.id.btninstagram));
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals("mediapixdevelopers.com.stickersforallo.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertArrayEquals(served(STICKER + "3.png"), Files.readAllBytes(pack.imageFile.toPath()));

        // With no matching target installed, this button only toasts that it is missing.
        popup.findViewById(R.id.btnwhatsapp).performClick();
        assertEquals("Whatsapp is not Installed", ShadowToast.getTextOfLatestToast());
        // WhatsApp Business, whose package only begins with WhatsApp's.
        installSendTarget("com.whatsapp.w4b", "image/jpeg");
        assertEquals("com.whatsapp.w4b", clickThenStarted(popup.findViewById(R.id.btnwhatsapp)).getPackage());

        // The more button wraps the send in a chooser, and the inner intent must still carry the
        // image stream.
        assertTrue(clickThenStarted(popup.findViewById(R.id.btnmore)).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).hasExtra(Intent.EXTRA_STREAM));

        // Download writes into a folder named after the app under external storage and toasts that
        // name. It then asks the media scanner to index the file, which the first broadcast shows.
        assertEquals("Downloaded to Folder :-" + pack.getString(R.string.app_name), clickThenToast(popup.findViewById(R.id.btndownload)));
        File folder = new File(Environment.getExternalStorageDirectory(), pack.getString(R.string.app_name));
        assertEquals(folder, pack.imageFile.getParentFile());
        assertArrayEquals(served(STICKER + "3.png"), Files.readAllBytes(pack.imageFile.toPath()));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void popupTellsOfAnImageThatTheServerLacks() {
        // A count of 1 gives a single item, "gone/gone1.png" under that host, which the server
        // lacks.
        ShowallActivity pack = launch(ShowallActivity.class, new Intent().putExtra("imageurl", "http://www.wallpaper-host.example/images/gone/gone")
                .putExtra("ext", "png").putExtra("count", 1).putExtra("title", "gone"));
        idleUntil(() -> pack.recyclerView.getChildCount() > 0);
        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        Dialog popup = ShadowDialog.getLatestDialog();
        // Download and a send with its target installed both end in "Download failed". Afterwards
        // nothing is started and no scan is broadcast.
        assertEquals("Download failed", clickThenToast(popup.findViewById(R.id.btndownload)));
        installSendTarget("com.whatsapp", "image/jpeg");
        assertEquals("Download failed", clickThenToast(popup.findViewById(R.id.btnwhatsapp)));
        assertNull(nextStarted());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void popupHeartIsKeptForTheNextPopupAndCloseDismisses() {
        ShowallActivity pack = pack();
        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The first click sets the heart and toasts the add.
        popup.findViewById(R.id.favorite_button).performClick();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        // Close dismisses the popup but leaves the favourite stored.
        popup.findViewById(R.id.btnclose).performClick();
        assertFalse(popup.isShowing());

        // Reopening cell 0 builds a new popup whose heart reads the stored state. The heart is
        // still set after close and is unset again once removed.
        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        MaterialFavoriteButton heart = ShadowDialog.getLatestDialog().findViewById(R.id.favorite_button);
        assertTrue(heart.isFavorite());
        heart.performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        assertFalse(((MaterialFavoriteButton) ShadowDialog.getLatestDialog().findViewById(R.id.favorite_button)).isFavorite());
    }
}
