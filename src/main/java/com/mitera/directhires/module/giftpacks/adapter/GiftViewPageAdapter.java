/*
 * Supplies a view pager with a fixed list of fragments given at construction; both the page count
 * and the fragment for each position come from that same list through LList helpers, so pages
 * follow list order.
 */
package com.mitera.directhires.module.giftpacks.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitera.directhires.base.BaseFragment;
import com.monch.lbase.util.LList;

import java.util.List;

public class GiftViewPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public GiftViewPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return LList.getCount(this.fragments);
    }

    public Fragment getItem(int position) {
        return LList.getElement(this.fragments, position);
    }
}
