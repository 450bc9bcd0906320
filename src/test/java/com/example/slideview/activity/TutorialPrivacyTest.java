/*
 * Checks that the tutor menu item on the home, status, grid, pack and privacy screens starts the
 * Tutorial. It also checks that the tutorial hides that item and leaves by back and up, and that
 * the privacy page fills its eleven paragraphs.
 */
package com.example.slideview.activity;

import android.app.Activity;
import android.widget.TextView;

import com.example.slideview.ScreenHost;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

import mediapixdevelopers.com.stickersforallo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TutorialPrivacyTest extends ScreenHost {

    @Test
    public void everyScreensMenuOpensTheTutorial() {
        Activity[] screens = {
                HomeScreenTest.home(),
                StatusListTest.statusList(),
                StickerGridTest.grid("gif", 2),
                PackGridTest.pack(),
                launch(PrivacyActivity.class, null),
        };
        for (Activity screen : screens) {
            // Discards one queued started intent before the click, so the read below gets the
            // intent the menu starts.
            nextStarted();
            shadowOf(screen).clickMenuItem(R.id.tutor);
            // The screen's class name is the failure message, naming which screen's menu failed.
            assertEquals(screen.getClass().getSimpleName(), Tutorial.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void tutorialHidesItsOwnMenuItemAndLeavesThroughTheAd() {
        Tutorial tutorial = launch(Tutorial.class, null);
        RoboMenu menu = new RoboMenu(tutorial);
        // The menu is built by hand, so the item's visibility is exactly what onCreateOptionsMenu
        // sets.
        tutorial.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.tutor).isVisible());
        assertEquals(tutorial.getString(R.string.app_name), tutorial.getSupportActionBar().getTitle().toString());
        assertBackAndUpLeave(() -> launch(Tutorial.class, null));
    }

    @Test
    public void privacyShowsElevenParagraphsAndLeavesThroughTheAd() {
        PrivacyActivity privacy = launch(PrivacyActivity.class, null);
        int[] paragraphs = {R.id.privacy2, R.id.privacy4, R.id.privacy6, R.id.privacy8, R.id.privacy10,
                R.id.privacy14, R.id.privacy16, R.id.privacy18, R.id.privacy20, R.id.privacy22, R.id.privacy24};
        for (int id : paragraphs) {
            // Each listed paragraph must hold some text.
            assertTrue(((TextView) privacy.findViewById(id)).getText().length() > 0);
        }
        assertBackAndUpLeave(() -> launch(PrivacyActivity.class, null));
    }
}
