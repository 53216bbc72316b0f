/*
 * Page-change listener for InterviewAct's pager that reacts only to a page being selected. It
 * updates the tab header for the new position and then notifies the matching fragment.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.support.v4.view.ViewPager;

class InterviewAct$2 implements ViewPager.OnPageChangeListener {
    final InterviewAct activity;

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    InterviewAct$2(InterviewAct this$0) {
        this.activity = this$0;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        InterviewAct.onTabChanged(this.activity, position);
        // position indexes fragmentList directly, so the list order must match the pager's page
        // order.
        this.activity.fragmentList.get(position).onSelected();
    }
}
