package com.mitera.directhires.module.interviewman;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.interviewman.boss.InterviewListAct$VPAdapter;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The interviews screen of either role: three tabs (scheduled, pending, to evaluate) in a pager,
 * their headers with the pending and to-evaluate counts, and a title button to all interviews.
 * The views are bound by each screen's binder.
 */
public class InterviewTabsAct extends BaseActivity {

    public MTextView titleTvText;
    public ViewPager viewPager;
    public TextView tv_schedule;
    public View indicator_schedule;
    public TextView tv_pending;
    public View indicator_pending;
    public TextView tv_evaluate;
    public View indicator_evaluate;
    public MTextView title_tv_btn_3;
    public MTextView tv_pending_count;
    public MTextView tv_evaluate_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Titles the screen, puts the pages in the pager and marks the first tab. */
    protected void setUpPages(String title, ArrayList<BaseFragment> pages, View.OnClickListener allListener,
                              ViewPager.OnPageChangeListener pageListener) {
        titleTvText.setText(title);
        title_tv_btn_3.setText("全部");
        title_tv_btn_3.setOnClickListener(allListener);
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new InterviewListAct$VPAdapter(getSupportFragmentManager(), pages));
        viewPager.addOnPageChangeListener(pageListener);
        markTab(0);
    }

    /** Shows the counts on the pending and to-evaluate headers; 0 hides a badge. */
    protected void showCounts(int pending, int evaluate) {
        showUnreadCount(tv_pending_count, pending);
        showUnreadCount(tv_evaluate_count, evaluate);
    }

    /** Shows a count on its badge; 0 hides the badge. */
    public static void showUnreadCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Marks the header of the selected page (0 scheduled, 1 pending, 2 to evaluate): its text dark, its indicator shown. */
    protected void markTab(int position) {
        TextView[] titles = {tv_schedule, tv_pending, tv_evaluate};
        View[] indicators = {indicator_schedule, indicator_pending, indicator_evaluate};
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(i == position ? 0xff333333 : 0xff999999);
            indicators[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
