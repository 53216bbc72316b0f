/*
 * Backs a view pager with a fixed list of fragments given by the caller, so page position is
 * simply the list index and the page count is the list size.
 */
package com.mitera.directhires.module.pay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of my orders: one page per order list fragment (all, paid, refunded).
 */
public class MyPayOrderPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MyPayOrderPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list itself is kept, so adding to or removing from it later changes which
        // pages exist.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
