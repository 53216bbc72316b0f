/*
 * Walks the app's first screens under Robolectric with native graphics. It builds MainActivity,
 * then up to five times idles the main looper, saves a 720x1280 PNG of the current screen unless
 * it is finishing, and builds the activity that screen started, by class name from its intent. The
 * walk stops early when nothing was started or the intent names no component.
 */
package com.mitera.directhires.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mitera.directhires.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, run by the README's start command (not by the test run): starts the launcher
 * under Robolectric, follows each screen that it opens in turn, and saves a picture of each
 * one that stays open under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The screens.dir system property overrides the folder; mkdirs returning false for an
        // existing folder is harmless.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // n numbers the files in order, and the cap of 5 ends the walk if screens keep starting
        // each other.
        for (int n = 1; activity != null && n <= 5; n++) {
            ShadowLooper.idleMainLooper();
            // A finishing screen, such as a launcher that hands over, gets no picture but is still
            // followed.
            if (!activity.isFinishing()) {
                save(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            }
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = controller.setup().get();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // There is no real display, so the root is measured EXACTLY at this size and laid out
        // before drawing; without that the views could have no size.
        int width = 720, height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
