/*
 * Reacts to a tap on a job tab: it reports the switch, highlights the tab, scrolls to it and tells
 * the fragment to select that job.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

import java.util.List;

/**
 * 职位切换
 */
class BPartJobFragment$3 implements F1JobTabLayout.OnJobTabSelectedListener {

    final BPartJobFragment fragment;

    BPartJobFragment$3(BPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabItemClick(View view, int position) {
        EventTracker.track("F1_b_change_job", null, null);
        List<Job> jobs = BPartJobFragment.getJobList(fragment);
        if (jobs == null || jobs.size() <= 0) return;
        (fragment.f1JobTabLayoutOuter).setSelect(position);
        (fragment.f1JobTabLayoutOuter).getRecyclerViewJobTab().scrollToPosition(position);
        // The tab is highlighted and scrolled to before this bounds check. A position past the end
        // of the job list still moves the tab but selects no job. A null or empty list returns
        // before the tab is touched at all.
        if (position >= jobs.size()) return;
        fragment.selectJob(jobs.get(position));
    }
}
