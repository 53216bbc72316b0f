/*
 * Pager adapter that gives the favourites tabs one fragment per title. The fragment and the title
 * are matched by position.
 */
package com.mitera.directhires.module.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.mitera.directhires.base.BaseFragment;
import com.monch.lbase.util.LList;

import java.util.List;

class TabPagerAdapter extends FragmentPagerAdapter implements OnPageChangeListener {

    final GeekMyFavouriteAct activity;

    private List<String> titles;

    private List<BaseFragment> fragments;


    //ViewPager适配器
    public TabPagerAdapter(FragmentManager fm, GeekMyFavouriteAct activity, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        // The page count comes from the titles alone. The fragments list must therefore have an
        // entry at every index that has a title.
        return LList.getCount(this.titles);
    }


    public Fragment getItem(int position) {
        // Uses the same position as getPageTitle, so the two lists must be in the same order.
        return LList.getElement(this.fragments, position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return LList.getElement(this.titles, position);
    }


    /**
     * The page-change callbacks are empty, so selecting or scrolling a page does not trigger any
     * action here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
    }
}
