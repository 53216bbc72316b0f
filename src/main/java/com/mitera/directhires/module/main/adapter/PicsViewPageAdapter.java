/*
 * Pages through pictures with one PicViewFragment per URL, each built with its description, its
 * index and the hint flag from setData. The count is zero until setData supplies URLs.
 * getItemPosition returns POSITION_NONE, so every page fragment is rebuilt on each
 * notifyDataSetChanged rather than kept in place.
 */
package com.mitera.directhires.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitera.directhires.module.main.fragment.boss.PicViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看的pageradapter
 */
@Deprecated
public class PicsViewPageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> picUrls;
    private List<String> descriptions;
    private boolean showHint;

    public PicsViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /** Sets the pictures to page through; call notifyDataSetChanged after replacing a shown list. */
    public void setData(ArrayList<String> picUrls, List<String> descriptions, boolean showHint) {
        this.picUrls = picUrls;
        this.descriptions = descriptions;
        this.showHint = showHint;
    }

    @Override
    public int getCount() {
        return picUrls != null ? picUrls.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        if (picUrls.size() != 0) {
            String pic = picUrls.get(i);
            String description = "";
            // Descriptions are optional: a null or empty list gives every page an empty
            // description, otherwise the description is read at the same index as the URL.
            if (descriptions != null && descriptions.size() > 0) {
                description = descriptions.get(i);
            }

            return PicViewFragment.newInstance(pic, description, i, showHint);
        } else {
            return new Fragment();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
