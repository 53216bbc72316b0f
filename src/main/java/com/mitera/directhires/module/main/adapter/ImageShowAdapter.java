/*
 * Feeds an image pager from a list whose elements choose the page kind: a String gives an
 * ImageShowFragment built from a URI, an Integer gives one built from an index, and any other
 * element gives a blank Fragment. As a state pager, it keeps saved state for off-screen pages
 * instead of the fragments themselves.
 */
package com.mitera.directhires.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitera.directhires.module.main.fragment.boss.ImageShowFragment;

import java.util.ArrayList;

public class ImageShowAdapter extends FragmentStatePagerAdapter {


    private ArrayList<?> items;

    public ImageShowAdapter(ArrayList<?> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {

        // The element type is tested for each position, so one list may mix kinds; for example
        // ["a.jpg", 3] yields a URI page and then an index page, while a null element fails both
        // instanceof tests and gives a blank page.
        if (items != null && items.size() > 0 && items.get(position) instanceof String) {
            return ImageShowFragment.newInstanceByUri((String) items.get(position));
        } else if (items != null && items.size() > 0 && items.get(position) instanceof Integer) {
            return ImageShowFragment.newInstanceByIndex((Integer) items.get(position));
        } else {
            return new Fragment();
        }
    }


}
