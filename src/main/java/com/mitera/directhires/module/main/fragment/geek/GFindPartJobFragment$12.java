/*
 * Handles taps on a wants-job tab. It closes any open filter panels, then selects the job at the
 * tapped position in the shared MainActivity.wantsJobs list, reports the job's name, and reloads
 * the list.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.gF2PartJobHeader.GF2HeaderWantsJobTabLayout.OnTabItemClickListener;

class GFindPartJobFragment$12 implements OnTabItemClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$12(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabItemClick(View view, int position) {
        GFindPartJobFragment.hideFilterPanels(this.fragment);
        // Positions past the end of the shared list are ignored once the panels are closed; for
        // example, position 3 with three jobs returns here, which keeps get(position) in range.
        if (position >= MainActivity.wantsJobs.size()) {
            return;
        }

        GFindPartJobFragment.setCurrentTabIndex(this.fragment, position);
        GFindPartJobFragment.setCurrentWantsJob(this.fragment, MainActivity.wantsJobs.get(position));
        if (GFindPartJobFragment.getCurrentWantsJob(this.fragment) != null) {
            ActionReporter.postActionWithParam("part_position_change", GFindPartJobFragment.getCurrentWantsJob(this.fragment).name);
        }

        // The page is reset before startRefresh, so the reload starts from the reset paging state
        // of the newly chosen job.
        GFindPartJobFragment.resetPage(this.fragment);
        this.fragment.listView.startRefresh();
    }
}
