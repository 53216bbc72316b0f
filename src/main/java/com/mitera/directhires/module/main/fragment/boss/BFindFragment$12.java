/*
 * Handles a tap on a job tab: fetches the jobs of the current job's shop, moves the header and
 * outer job tab layouts to the tapped position, then resets state and selects the job at that
 * position.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

import java.util.List;

class BFindFragment$12
        implements F1JobTabLayout.OnJobTabSelectedListener {
    final BFindFragment fragment;

    BFindFragment$12(BFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabItemClick(View view, int position) {
        // The list comes from currentJob's shop, so currentJob must be non-null before any tab is
        // tapped.
        List jobList = BFindFragment.getShopJobs(fragment, fragment.currentJob.userBossShopId);
        if ((BFindFragment.getHeaderHolder(fragment) == null) || (jobList == null) || (jobList.size() <= 0)) {
            return;
        }
        BFindFragment.getHeaderHolder(fragment).f1JobTabLayout.setSelect(position);
        BFindFragment.getHeaderHolder(fragment).f1JobTabLayout.getRecyclerViewJobTab().scrollToPosition(position);
        fragment.f1JobTabLayoutOuter.setSelect(position);
        fragment.f1JobTabLayoutOuter.getRecyclerViewJobTab().scrollToPosition(position);
        if (position >= jobList.size()) {
            return;
        }
        // resetBeforeSwitch runs only once the position is known to be inside the list.
        BFindFragment.resetBeforeSwitch(fragment);
        fragment.selectJob((Job) jobList.get(position));
    }
}
