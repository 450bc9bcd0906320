package com.example.slideview.activity;

import android.content.Intent;
import com.example.slideview.ScreenHost;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import java.time.Duration;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class DebugTest extends ScreenHost {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        Mainstickeractivity grid = launch(Mainstickeractivity.class, new Intent().putExtra("category", "stickers"));
        for (int i = 0; i < 40; i++) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10); }
        System.out.println("items=" + grid.items.size() + " children=" + grid.recyclerView1.getChildCount() + " h=" + grid.recyclerView1.getHeight());
    }
}
