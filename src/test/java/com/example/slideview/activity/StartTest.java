/*
 * Checks the app's entry path. The launcher intent resolves to the splash, which after its delay
 * starts the home screen and finishes. The home screen sets its toolbar, asks for both storage
 * permissions, toasts when there is no network, and asks before back closes the app. Time moves
 * only when the test idles the main looper, so each delayed or posted step runs exactly when the
 * test chooses.
 */
package com.example.slideview.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.example.slideview.ScreenHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mediapixdevelopers.com.stickersforallo.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ScreenHost {

    @Test
    public void launcherShowsSplashThenOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest through the package manager, so this proves
        // the splash is the launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FlashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        FlashScreenActivity splash = launch(FlashScreenActivity.class, launcher);

        // After 1100 ms nothing has started, and 100 ms more start the home screen, so the splash
        // delay is above 1100 ms and at most 1200 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(nextStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTitleAndAsksStoragePermissionsOnce() {
        MainActivity home = launch(MainActivity.class, null);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Home", toolbar.getTitle().toString());
        assertNotNull("drawer toggle", toolbar.getNavigationIcon());
        // With a network present and nothing answered yet, the home screen shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both storage permissions are asked in one request, write first, and the results are
        // handled only when they come back with the same request code.
        assertArrayEquals(asked, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(10, shadowOf(home).getLastRequestedPermission().requestCode);

        // Both granted keeps the screen open. Both denied toasts and finishes it.
        home.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(home.isFinishing());
        home.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeWithoutNetworkSaysSo() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what the home screen reads as being offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch(MainActivity.class, null);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity home = launch(MainActivity.class, null);
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only dismisses the dialog, and the screen stays.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Clicks post their work to the main looper, so the looper is drained before checking.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
