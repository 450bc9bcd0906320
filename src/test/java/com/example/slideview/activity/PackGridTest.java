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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PackGridTest extends ScreenHost {

    static final String STICKER = StickerGridTest.STICKER;

    /** The stickers pack, with the extras that the Stickers Pack page gives. */
    static ShowallActivity pack() {
        ShowallActivity pack = launch(ShowallActivity.class, new Intent().putExtra("imageurl", STICKER)
                .putExtra("ext", "png").putExtra("count", 12).putExtra("title", "stickers"));
        idleUntil(() -> pack.items.size() == 12 && pack.recyclerView.getChildCount() > 0);
        return pack;
    }

    @Test
    public void packGridShowsItsImagesAndLeavesThroughTheAd() {
        ShowallActivity pack = pack();
        assertEquals(STICKER + "1.png", pack.items.get(0).getUrl());
        assertEquals(STICKER + "12.png", pack.items.get(11).getUrl());
        assertEquals("stickers", pack.getSupportActionBar().getTitle().toString());

        assertScrollsToTop(pack.recyclerView, pack.findViewById(R.id.fab1));
        assertBackAndUpLeave(PackGridTest::pack);
    }

    @Test
    public void popupSendsSavesAndSharesTheTappedImage() throws Exception {
        ShowallActivity pack = pack();
        tap(pack.recyclerView, pack.recyclerView.getChildAt(2));
        Dialog popup = ShadowDialog.getLatestDialog();
        idleUntil(() -> ((ImageView) popup.findViewById(R.id.thumbnail)).getDrawable() != null);

        installSendTarget("com.instagram.android", "image/jpeg");
        popup.findViewById(R.id.btninstagram).performClick();
        Intent sent = nextStarted();
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals("mediapixdevelopers.com.stickersforallo.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertArrayEquals(served(STICKER + "3.png"), Files.readAllBytes(pack.imageFile.toPath()));

        popup.findViewById(R.id.btnwhatsapp).performClick();
        assertEquals("Whatsapp is not Installed", ShadowToast.getTextOfLatestToast());

        popup.findViewById(R.id.btnmore).performClick();
        assertTrue(nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).hasExtra(Intent.EXTRA_STREAM));

        popup.findViewById(R.id.btndownload).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), pack.getString(R.string.app_name));
        assertEquals(folder, pack.imageFile.getParentFile());
        assertArrayEquals(served(STICKER + "3.png"), Files.readAllBytes(pack.imageFile.toPath()));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals("Downloaded to Folder :-" + pack.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupHeartIsKeptForTheNextPopupAndCloseDismisses() {
        ShowallActivity pack = pack();
        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.favorite_button).performClick();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.btnclose).performClick();
        assertFalse(popup.isShowing());

        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        MaterialFavoriteButton heart = ShadowDialog.getLatestDialog().findViewById(R.id.favorite_button);
        assertTrue(heart.isFavorite());
        heart.performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        assertFalse(((MaterialFavoriteButton) ShadowDialog.getLatestDialog().findViewById(R.id.favorite_button)).isFavorite());
    }
}
