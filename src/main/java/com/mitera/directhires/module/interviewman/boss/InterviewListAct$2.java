/*
 * Page-change listener for the list screen's pager: on each page selection it updates the tabs
 * through InterviewListAct.updateTabs. It then calls onSelected on the fragment at that position,
 * while the scroll callbacks do nothing.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.support.v4.view.ViewPager;

class InterviewListAct$2
    implements ViewPager.OnPageChangeListener {
  final InterviewListAct activity;

  InterviewListAct$2(InterviewListAct activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    InterviewListAct.updateTabs(activity, position);
    activity.fragments.get(position).onSelected();
  }
}
