/*
 * Supplies a fixed three-page guide pager in which each page is a GuideFragment built from one
 * image resource, and the page count is the length of the image array.
 */
package com.mitera.directhires.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.guide.GuideFragment;

public class GuideAdapter extends FragmentPagerAdapter {

    private final int[] guideImages = {
            R.mipmap.ic_guide_1,
            R.mipmap.ic_guide_2,
            R.mipmap.ic_guide_3
    };

    public GuideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so position stays in 0..2 and indexes
        // the array directly.
        return GuideFragment.newInstance(guideImages[position]);
    }

}
