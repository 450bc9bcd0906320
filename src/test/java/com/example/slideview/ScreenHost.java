package com.example.slideview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.slideview.app.AppController;
import com.example.slideview.stubs.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the feed stand-in from stubs/ behind the JVM's proxy setting, the main
 * looper run until a result is there, a user's tap, and the activity that a screen started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenHost {

    /** External storage, one folder for the run, with the public folders under it as on a device. */
    private static final Path STORAGE;

    static {
        try {
            FeedServer.startAsProxy(new File("stubs/feeds"));
            STORAGE = Files.createTempDirectory("storage");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void setUpStorage() {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
    }

    @After
    public void stopLoaders() {
        AppController.getInstance().getRequestQueue().stop();
        Glide.tearDown();
    }

    /** Runs the main looper, with feeds and images arriving from their threads, until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A finger's tap on target, dispatched to root as the window would. */
    public static void tap(View root, View target) {
        int[] rootAt = new int[2];
        int[] targetAt = new int[2];
        root.getLocationInWindow(rootAt);
        target.getLocationInWindow(targetAt);
        float x = targetAt[0] - rootAt[0] + target.getWidth() / 2f;
        float y = targetAt[1] - rootAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Scrolls list to its end, then checks that button brings its first item back into view. */
    public static void assertScrollsToTop(RecyclerView list, View button) {
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(layout.findFirstCompletelyVisibleItemPosition() > 0);
        button.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
    }

    /** Checks that back, and up on another such screen, close the screen (through the ad). */
    public static void assertBackAndUpLeave(Supplier<? extends Activity> screen) {
        Activity first = screen.get();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        Activity second = screen.get();
        shadowOf(second).clickMenuItem(android.R.id.home);
        assertTrue(second.isFinishing());
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks button, checks that the click returns before its download ends, and waits for the start that follows. */
    public static Intent clickThenStarted(View button) {
        button.performClick();
        assertNull("started before the download ended", nextStarted());
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Clicks button, checks that the click returns before its download ends, and gives the toast that follows. */
    public static String clickThenToast(View button) {
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        assertEquals("toasted before the download ended", shown, ShadowToast.shownToastCount());
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Installs an app whose package is packageName and that takes ACTION_SEND of type. */
    public static void installSendTarget(String packageName, String type) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), info);
    }

    /** The bytes that the feed stand-in serves for url. */
    public static byte[] served(String url) throws IOException {
        return Files.readAllBytes(new File("stubs/feeds", url.substring("http://".length())).toPath());
    }

    /** Creates, starts and shows the activity that intent names, as the host does. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }
}
