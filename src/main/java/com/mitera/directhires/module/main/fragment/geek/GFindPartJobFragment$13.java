/*
 * Handles the dropdown beside the wants-job tabs by adding or toggling a PartJobFindFragment in
 * fl_find_filter. With no panel attached, it builds a job list from the fragment's wants jobs plus
 * any interest jobs whose code is not among them. It then adds a new panel carrying that list, the
 * response's except codes, its userGeekExtra and the city text. With a panel attached, it posts
 * the same except codes, extra data and city text as a WantsJobInfo event on the default EventBus,
 * and flips the panel's visibility. Both paths pass data only once wantsJobResponse has loaded, so
 * an early first click opens nothing.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.PartJobFindFragment;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.module.my.event.WantsJobInfo;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.gF2PartJobHeader.GF2HeaderWantsJobTabLayout.OnMoreClickListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

class GFindPartJobFragment$13 implements OnMoreClickListener {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$13(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick() {
        ActionReporter.postAction("part_position_dropdown");
        GFindPartJobFragment.hideFilterPanels(this.fragment);
        // The first click, and the first after back has removed it, builds the panel and its job
        // list. Later clicks only push fresh data and flip visibility.
        if (this.fragment.jobFindFragment == null || !this.fragment.jobFindFragment.isAdded()) {
            // jobs starts as an in-order copy of the wants-job list, so interest jobs can be
            // appended without changing the fragment's own list.
            ArrayList<WantsJob> jobs = new ArrayList();
            Iterator iterator;
            if (GFindPartJobFragment.getWantsJobList(this.fragment).size() > 0) {
                iterator = GFindPartJobFragment.getWantsJobList(this.fragment).iterator();

                while (iterator.hasNext()) {
                    WantsJob wantsJob = (WantsJob) iterator.next();
                    jobs.add(wantsJob);
                }
            }

            // add interest jobs that are not already among the wants jobs
            if (MainActivity.interestJobs.size() > 0) {
                iterator = MainActivity.interestJobs.iterator();

                while (iterator.hasNext()) {
                    WantsJob interestJob = (WantsJob) iterator.next();
                    boolean found = false;
                    Iterator wantsIterator = GFindPartJobFragment.getWantsJobList(this.fragment).iterator();

                    while (wantsIterator.hasNext()) {
                        WantsJob wantsJob = (WantsJob) wantsIterator.next();
                        // The inner scan always runs to the end. For example, interest codes 12
                        // and 30 checked against wants codes 12 and 45 add only the job with code
                        // 30.
                        if (wantsJob.code == interestJob.code) {
                            found = true;
                        }
                    }

                    if (!found) {
                        jobs.add(interestJob);
                    }
                }
            }

            if (this.fragment.wantsJobResponse != null) {
                // exceptCodes is copied into a new list for the panel, and the logged value is its
                // size.
                ArrayList<WantsJob> exceptJobs = new ArrayList(this.fragment.wantsJobResponse.exceptCodes);
                ActionReporter.postActionWithTwoParams("dropdown-set-part-position", "1", String.valueOf(exceptJobs.size()));
                this.fragment.jobFindFragment = PartJobFindFragment.newInstance(jobs, exceptJobs, this.fragment.wantsJobResponse.userGeekExtra, this.fragment.mTvCity.getText().toString());
                // The panel goes on the back stack under filter, so back removes it. isAdded then
                // becomes false and the next click builds a fresh panel. commitAllowingStateLoss
                // lets the commit go through even after the activity state has been saved.
                this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_find_filter, this.fragment.jobFindFragment).addToBackStack("filter").commitAllowingStateLoss();
            }

        } else {
            if (this.fragment.wantsJobResponse != null) {
                ArrayList<WantsJob> exceptJobs = new ArrayList(this.fragment.wantsJobResponse.exceptCodes);
                ActionReporter.postActionWithTwoParams("dropdown-set-part-position", "1", String.valueOf(exceptJobs.size()));
                WantsJobInfo wantsJobInfo = new WantsJobInfo();
                wantsJobInfo.wantsJobs = exceptJobs;
                wantsJobInfo.geekExtra = this.fragment.wantsJobResponse.userGeekExtra;
                wantsJobInfo.summary = this.fragment.mTvCity.getText().toString();
                // The attached panel is not rebuilt; the new data travels as an event on the
                // default bus instead.
                EventBus.getDefault().post(wantsJobInfo);
            }

            // The toggle runs after the event is posted, so a panel that is about to be hidden
            // still receives the update.
            if (this.fragment.jobFindFragment.isVisible()) {
                this.fragment.getActivity().getSupportFragmentManager().beginTransaction().hide(this.fragment.jobFindFragment).commitAllowingStateLoss();
            } else {
                this.fragment.getActivity().getSupportFragmentManager().beginTransaction().show(this.fragment.jobFindFragment).commitAllowingStateLoss();
            }
        }

    }
}
