package com.mitera.directhires.mainscreens;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.activity.ImageShowAct;
import com.mitera.directhires.views.ViewPagerFixed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image viewer: opened at a picture, it counts "n/total" as the pages turn; one picture shows no counter.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    private static ImageShowAct open(ArrayList<String> urls, int index) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageShowAct.launch(host, urls, index);
        return Robolectric.buildActivity(ImageShowAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void opensAtThePictureAndCountsThePages() {
        ImageShowAct activity = open(new ArrayList<>(Arrays.asList("res:///1", "res:///2", "res:///3")), 1);
        TextView count = (TextView) activity.findViewById(R.id.mTvCount);
        ViewPagerFixed pager = (ViewPagerFixed) activity.findViewById(R.id.mViewPager);
        assertEquals("2/3", count.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());
    }

    @Test
    public void onePictureHidesTheCounter() {
        ImageShowAct activity = open(new ArrayList<>(Arrays.asList("res:///1")), 0);
        assertEquals(View.GONE, activity.findViewById(R.id.mTvCount).getVisibility());
    }
}
