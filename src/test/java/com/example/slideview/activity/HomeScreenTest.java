/*
 * Drives MainActivity as a user would: the bottom navigation, the Home page's buttons, every
 * drawer item, the pack page and the favourites page. Each action is checked for the page shown,
 * the toolbar title or the intent it starts. Started intents are read from the application's queue
 * with nextStarted, one per action, and nested screens are opened by launching those intents.
 */
package com.example.slideview.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.example.slideview.EntryActivity;
import com.example.slideview.ScreenHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import mediapixdevelopers.com.stickersforallo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends ScreenHost {

    @Test
    public void bottomNavigationSelectsPagesAndTitles() {
        MainActivity home = home();
        ViewPager pager = home.findViewById(R.id.view_pager);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The order starts away from page 0, where the pager begins, so each click must actually
        // change the page and title; pages[i] and titles[i] pair with items[i].
        int[] items = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_home};
        String[] titles = {"Stickers Pack", "Favourites", "Home"};
        int[] pages = {1, 2, 0};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(titles[i], toolbar.getTitle().toString());
        }
    }

    @Test
    public void homePageButtonsOpenTheDrawersScreens() {
        MainActivity home = home();
        // Searching inside the pager finds the Home page's buttons, which reuse the drawer items'
        // ids, rather than the drawer's own menu items.
        home.findViewById(R.id.view_pager).findViewById(R.id.nav_stickers).performClick();
        assertEquals(EntryActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.view_pager).findViewById(R.id.nav_gif).performClick();
        assertEquals("gif", nextStarted().getStringExtra("category"));
        home.findViewById(R.id.view_pager).findViewById(R.id.nav_sms).performClick();
        Intent status = nextStarted();
        assertEquals(Mainsmsactivity.class.getName(), status.getComponent().getClassName());
        assertEquals("trendingengish", status.getStringExtra("category"));
    }

    @Test
    public void drawerItemsOpenOneScreenEachAndClose() {
        MainActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView menu = home.findViewById(R.id.nav_view1);
        int[] items = {R.id.nav_gif, R.id.nav_stickers, R.id.nav_sms, R.id.nav_slideshow,
                R.id.nav_share, R.id.nav_send, R.id.nav_more, R.id.nav_privacy};
        Intent[] started = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            // Opened without animation so each item starts from an open drawer; the animated close
            // that follows the item needs runFrames to finish.
            drawer.openDrawer(GravityCompat.START, false);
            menu.getMenu().performIdentifierAction(items[i], 0);
            started[i] = nextStarted();
            // A second poll returning null shows that the item started exactly one activity.
            assertNull("one screen per item", nextStarted());
            runFrames(drawer.getRootView());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        assertEquals(Mainstickeractivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("gif", started[0].getStringExtra("category"));
        assertEquals(EntryActivity.class.getName(), started[1].getComponent().getClassName());
        assertEquals(Mainsmsactivity.class.getName(), started[2].getComponent().getClassName());
        assertEquals(Tutorial.class.getName(), started[3].getComponent().getClassName());
        // Share, rate and more arrive wrapped, with the intent that matters held in EXTRA_INTENT
        // as a chooser holds it.
        Intent share = started[4].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
        Intent rate = started[5].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=com.example.stickersforallo", rate.getDataString());
        Intent more = started[6].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(more.getDataString().contains("/store/apps/developer"));
        assertEquals(PrivacyActivity.class.getName(), started[7].getComponent().getClassName());

        // The Stickers item goes through EntryActivity, so launching its intent checks the hop on
        // to the grid with the "stickers" category.
        launch(EntryActivity.class, started[1]);
        Intent grid = nextStarted();
        assertEquals(Mainstickeractivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("stickers", grid.getStringExtra("category"));
    }

    @Test
    public void packPageListsTheFeedAndOpensAPack() {
        MainActivity home = home();
        home.findViewById(R.id.navigation_dashboard).performClick();
        // The feed arrives on Volley's thread, so the looper is run until all three packs are
        // listed.
        idleUntil(() -> page(home, 1).getCount() == 3);
        ListView list = page(home, 1);
        assertEquals("gif", list.getItemAtPosition(1));
        // Position 2 is the third pack; its extras must match the fields PackFragment copies into
        // the intent.
        list.performItemClick(null, 2, 2);
        Intent pack = nextStarted();
        assertEquals(ShowallActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals("http://www.wallpaper-host.example/images/hearts/heart", pack.getStringExtra("imageurl"));
        assertEquals("jpg", pack.getStringExtra("ext"));
        assertEquals(2, pack.getIntExtra("count", 0));
        assertEquals("Hearts", pack.getStringExtra("title"));
    }

    @Test
    public void favouritesPageShowsWhatAPopupSavedWhenShownAgain() {
        MainActivity home = home();
        home.findViewById(R.id.navigation_notifications).performClick();
        assertEquals(0, page(home, 2).getCount());

        ShowallActivity pack = PackGridTest.pack();
        // Tapping the first sticker opens its popup, whose favourite button stores that sticker.
        tap(pack.recyclerView, pack.recyclerView.getChildAt(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.favorite_button).performClick();

        // Leaving the page and coming back makes it visible again, which reloads the favourites
        // from the database through setUserVisibleHint.
        home.findViewById(R.id.navigation_dashboard).performClick();
        home.findViewById(R.id.navigation_notifications).performClick();
        assertEquals(1, page(home, 2).getCount());
        // Only the ending of the stored key is compared, leaving the host part free.
        assertTrue(page(home, 2).getItemAtPosition(0).toString().endsWith("stickers/sticker1.png"));
    }

    /** The home screen, its storage permissions granted before, so that it starts no request. */
    static MainActivity home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return launch(MainActivity.class, null);
    }

    /** Draws the screen for a while, as the display would, so that the drawer's slide runs to its end. */
    private static void runFrames(View view) {
        // The bitmap matches the root view's size, so every child is drawn into it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            // Drawing each frame advances the drawer's settling scroll, which idling the looper
            // alone does not do.
            view.draw(canvas);
        }
    }

    private static ListView page(MainActivity home, int position) {
        // Assumes getFragments lists the pager's pages in position order and that the page has its
        // view; a ListFragment's list has the id android.R.id.list.
        return (ListView) home.getSupportFragmentManager().getFragments().get(position).getView().findViewById(android.R.id.list);
    }
}
