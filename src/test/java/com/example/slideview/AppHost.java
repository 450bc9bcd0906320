package com.example.slideview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Android hosts this app, and here Robolectric does. This class does the host's part and
 * no more: with the feed stand-in from stubs/ behind the proxy setting (ScreenHost), it creates the
 * application, starts the activity that the manifest's launcher intent names, runs out the splash,
 * then prints the activity shown and its title and writes the screen to target/start.png.
 * Run: mvn -q test-compile exec:exec@start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends ScreenHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        open(intent);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1200));
        Activity activity = open(nextStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Shown: " + activity.getClass().getName()
                + ", title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the activity that intent names, as the host does for each startActivity. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }
}
