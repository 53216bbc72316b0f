/*
 * Launches the image viewer the way app code does and checks that one picture leaves the page
 * counter hidden. The open helper lets a plain host activity fire the launch intent, then builds
 * the viewer from that recorded intent. The viewer therefore receives exactly the extras that
 * ImageShowAct.launch puts in.
 */
package com.mitera.directhires.mainscreens;

import android.app.Activity;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.activity.ImageShowAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image viewer with one picture shows no counter (the count of several pictures: ShopPageTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    private static ImageShowAct open(ArrayList<String> urls, int index) {
        // A bare host activity supplies the Context that launch needs; Robolectric records the
        // start instead of performing it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageShowAct.launch(host, urls, index);
        // getNextStartedActivity hands back the recorded intent, and setup runs create, start and
        // resume so the viewer's views exist before any lookup.
        return Robolectric.buildActivity(ImageShowAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void onePictureHidesTheCounter() {
        ImageShowAct activity = open(new ArrayList<>(Collections.singletonList("res:///1")), 0);
        assertEquals(View.GONE, activity.findViewById(R.id.mTvCount).getVisibility());
    }
}
