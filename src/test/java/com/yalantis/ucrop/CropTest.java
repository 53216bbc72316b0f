/*
 * Tests the crop screen end to end. A PNG is written to the cache, UCrop.of(...).getIntent()
 * builds the screen's intent, and the crop menu item is fired. The test waits until the activity
 * finishes, then checks the result code, the output URI and the written file. Native graphics mode
 * gives the bitmaps real pixels and real decoding, so the sizes and colours checked are actual
 * values.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.mitera.directhires.R;
import com.mitera.directhires.start.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picked picture is cropped square at the requested size and handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Test
    public void cropsPickedPictureAndHandsItBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File input = new File(context.getCacheDir(), "picked.png");
        // The picture is 400x200 solid red. With a 1:1 ratio and a 100x100 limit, the result must
        // be a 100x100 square that is still red.
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(input)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File output = new File(context.getCacheDir(), "crop/cropped.jpg");
        output.getParentFile().mkdirs();

        ActivityController<UCropActivity> controller = Robolectric.buildActivity(UCropActivity.class,
                UCrop.of(Uri.fromFile(input), Uri.fromFile(output)).withAspectRatio(1, 1)
                        .withMaxResultSize(100, 100).getIntent(context)).setup();
        UCropActivity activity = controller.get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_crop));
        // Cropping finishes off the main thread and then posts back to it. So the loop sleeps and
        // runs the main looper until the activity finishes, and stops after 10 seconds so a stuck
        // crop cannot hang the test.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(output), UCrop.getOutput(shadowOf(activity).getResultIntent()));
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(output)) {
            cropped = BitmapFactory.decodeStream(in);
        }
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        // The test checks "above 200" rather than 255 because the output is JPEG, which is lossy
        // and shifts the red slightly.
        assertTrue(Color.red(cropped.getPixel(50, 50)) > 200);
    }

    /** On a screen wider than tall, a picture too big to decode whole is cropped and handed back too. */
    @Test
    @Config(qualifiers = "land")
    public void cropsHugePictureOnALandscapeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File input = new File(context.getCacheDir(), "huge.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            // At 3000x600 the picture is far wider than the screen, which exercises decoding a
            // picture too large to load whole.
            Bitmap.createBitmap(3000, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File output = new File(context.getCacheDir(), "crop/huge.png");
        output.getParentFile().mkdirs();

        // No aspect ratio or size limit is passed here, unlike the first test.
        UCropActivity activity = Robolectric.buildActivity(UCropActivity.class,
                UCrop.of(Uri.fromFile(input), Uri.fromFile(output)).getIntent(context)).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_crop));
        AppFlow.until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        // Only squareness is checked, because the output size depends on how the picture was
        // scaled down when it was decoded.
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }
}
