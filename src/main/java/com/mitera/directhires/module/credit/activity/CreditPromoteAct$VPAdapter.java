/*
 * Serves a fixed caller-supplied list of BaseFragment pages to a pager, taking count and items
 * straight from the list.
 */
package com.mitera.directhires.module.credit.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitera.directhires.base.BaseFragment;

import java.util.ArrayList;

public class CreditPromoteAct$VPAdapter extends FragmentStatePagerAdapter {
    ArrayList<BaseFragment> fragments;

    public CreditPromoteAct$VPAdapter(FragmentManager manager, ArrayList<BaseFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    public Fragment getItem(int position) {
        return this.getFragment(position);
    }

    /**
     * Gives callers the page as BaseFragment without a cast; a position outside 0..size-1 makes
     * ArrayList.get throw.
     */
    public BaseFragment getFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
