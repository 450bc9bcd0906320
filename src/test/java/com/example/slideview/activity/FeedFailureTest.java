/*
 * Points the HTTP proxy at a port that was bound and then closed, so feed requests fail to
 * connect. It then opens three screens and the home pager, and waits until each screen's tag logs
 * an error starting with "Error: ". It checks that the three screens' item lists stay empty. The
 * saved proxy port is restored in finally so later tests reach the feeds again.
 */
package com.example.slideview.activity;

import android.content.Intent;
import android.util.Log;

import com.example.slideview.PackFragment;
import com.example.slideview.ScreenHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;

public class FeedFailureTest extends ScreenHost {

    @Test
    public void failedFeedsAreLoggedAndListsKeepWhatTheyHeld() throws IOException {
        String feeds = System.getProperty("http.proxyPort");
        // Closing the socket frees the port with nothing listening on it, so connections through
        // the proxy setting are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Mainsmsactivity status = launch(Mainsmsactivity.class, new Intent().putExtra("category", "trendingengish"));
            Mainstickeractivity stickers = launch(Mainstickeractivity.class, new Intent().putExtra("category", "stickers"));
            ShowallActivity pack = launch(ShowallActivity.class, new Intent().putExtra("count", 2));
            HomeScreenTest.home();
            String[] tags = {"Mainsmsactivity", "Mainstickeractivity", "ShowallActivity", PackFragment.class.getSimpleName()};
            for (String tag : tags) {
                idleUntil(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(
                        log -> log.type == Log.ERROR && log.msg.startsWith("Error: ")));
            }
            assertEquals(0, status.items.size());
            assertEquals(0, stickers.items.size());
            assertEquals(0, pack.items.size());
        } finally {
            System.setProperty("http.proxyPort", feeds);
        }
    }
}
