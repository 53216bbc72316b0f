/*
 * Forwards a job-type click from PartTimeJobTypeAdapter to the fragment. itemId is used as an
 * index into the fragment's job list, and the job found at that index is passed to gotoExpectJob.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import com.mitera.directhires.module.main.fragment.geek.adapter.PartTimeJobTypeAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;

class PartJobFindFragment$1 implements PartTimeJobTypeAdapter.OnItemClickListener {
    final PartJobFindFragment fragment;

    PartJobFindFragment$1(PartJobFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int itemId) {
        PartJobFindFragment.gotoExpectJob(fragment, PartJobFindFragment.getJobList(fragment).get(itemId));
    }
}
