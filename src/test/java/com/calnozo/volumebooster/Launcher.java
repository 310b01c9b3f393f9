/*
 * A single test method walks two screens: it opens the activity named by the launcher intent and
 * snapshots it, advances the main looper until that screen starts another activity, then stops the
 * first and opens and snapshots the second. open and snapshot serve both stages.
 */
package com.calnozo.volumebooster;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a phone would: the manifest's launcher activity, then the
 * screen that the splash's own timer opens. Writes target/<screen>.png of each. Run by the
 * README's start command only (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest decides which activity this intent names; open reads the class from the
        // intent's component.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> screen = open(intent);
        snapshot(screen.get());
        Intent next = null;
        // At most 100 steps of 100 ms, about 10 s of looper time; the loop ends as soon as a
        // started intent is recorded.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(screen.get().getLocalClassName() + " opened no screen", next);
        // The first screen is paused and stopped as if the new one had covered it.
        screen.pause().stop();
        screen = open(next);
        snapshot(screen.get());
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, intent).setup();
        // Runs pending main-thread work, such as layout passes, before the snapshot.
        ShadowLooper.idleMainLooper();
        System.out.println("Launcher: " + activity.getSimpleName() + " is on show");
        return controller;
    }

    private static void snapshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Uses the decor view's size after layout; a view of size 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Path relative to the working directory, whose target folder must exist; e.g. the splash
        // is written as target/SplashActivity.png.
        String file = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher: wrote " + file);
    }
}
