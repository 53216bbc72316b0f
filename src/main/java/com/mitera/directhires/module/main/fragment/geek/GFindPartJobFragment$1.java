/*
 * Handles the reply to the part-time job list request. onComplete, onFailed and onSuccess each end
 * the list view's refresh, and each is guarded because the views may already be unbound. On
 * success it stores the response in the fragment, builds the rows, and records the paging and
 * district data. It fills the shared MainActivity.wantsJobs and interestJobs lists only while
 * wantsJobs exists and is still empty, so later loads leave the tabs alone. Last, it shows the
 * completed codes and starts or stops the refresh animation according to the response flag.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.Iterator;
import java.util.List;

import net.api.WantsJobListResponse;
import net.callback.ApiCallback;

class GFindPartJobFragment$1 extends ApiCallback<WantsJobListResponse> {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$1(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
        // A null listView means the views were unbound before the reply arrived, so there is
        // nothing to stop.
        if (this.fragment.listView != null) {
            this.fragment.listView.completeRefresh();
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        if (this.fragment.listView != null) {
            this.fragment.listView.completeRefresh();
        }

        // The failure text is passed on without an emptiness check, unlike the other callbacks in
        // this package.
        T.ss(errorReason.getErrReason());
    }

    @Override
    public void handleInChildThread(ApiData<WantsJobListResponse> data) {
    }

    @Override
    public void onSuccess(ApiData<WantsJobListResponse> data) {
        // The whole success path hangs on listView. A reply after unbinding changes no fragment
        // state, not even wantsJobResponse.
        if (this.fragment.listView != null) {
            this.fragment.listView.completeRefresh();
            WantsJobListResponse wantsJobListResponse = data.resp;
            // Stored before anything else so the dropdown handler can later read exceptCodes and
            // userGeekExtra from this same response.
            this.fragment.wantsJobResponse = wantsJobListResponse;
            List dataSource = GFindPartJobFragment.buildListData(this.fragment, wantsJobListResponse.result);
            GFindPartJobFragment.setHasNextPage(this.fragment, wantsJobListResponse.hasNextPage);
            GFindPartJobFragment.setDistrict(this.fragment, wantsJobListResponse.district);
            List<WantsJob> exceptCodes = wantsJobListResponse.exceptCodes;
            List<WantsJob> completeCodes = wantsJobListResponse.completeCodes;
            List<WantsJob> interestCodes = wantsJobListResponse.interestCodes;
            int index = wantsJobListResponse.completeCodeIndex;
            // Only a load that finds the shared list present but empty seeds the tabs. The merged
            // except and interest jobs go into wantsJobs, the raw interest jobs into interestJobs,
            // and the selected tab returns to 0. A null wantsJobs skips all of this.
            if (MainActivity.wantsJobs != null && MainActivity.wantsJobs.size() == 0) {
                GFindPartJobFragment.mergeWantsJobs(this.fragment, exceptCodes, interestCodes);
                Iterator iterator = GFindPartJobFragment.getMergedWantsJobs(this.fragment).iterator();

                while (iterator.hasNext()) {
                    WantsJob wantsJob = (WantsJob) iterator.next();
                    MainActivity.wantsJobs.add(wantsJob);
                }

                // Interest jobs are copied as received, unmerged. The dropdown later adds only
                // those whose code is missing from the wants jobs.
                if (interestCodes != null && interestCodes.size() > 0) {
                    iterator = interestCodes.iterator();

                    while (iterator.hasNext()) {
                        WantsJob wantsJob = (WantsJob) iterator.next();
                        MainActivity.interestJobs.add(wantsJob);
                    }
                }

                GFindPartJobFragment.setCurrentTabIndex(this.fragment, 0);
            } else if (MainActivity.wantsJobs != null) {
                MainActivity.wantsJobs.size();
            }

            // Both calls receive the response's completeCodeIndex, and the rows come from
            // buildListData above.
            GFindPartJobFragment.setListData(this.fragment, dataSource, index);
            GFindPartJobFragment.showCompleteCodes(this.fragment, index, completeCodes);
            // With geekRefreshFlag set, the animation on the resume-refresh icon starts. Otherwise
            // any animation is stopped, the drawable is cleared, and the static ic_refresh image
            // is put back.
            if (data.resp != null && data.resp.geekRefreshFlag) {
                GFindPartJobFragment.getRefreshAnimation(this.fragment).start();
            } else {
                if (GFindPartJobFragment.getRefreshAnimation(this.fragment) != null) {
                    GFindPartJobFragment.getRefreshAnimation(this.fragment).stop();
                    this.fragment.mIvRefreshPartJobResume.setImageDrawable(null);
                }

                this.fragment.mIvRefreshPartJobResume.setImageResource(R.mipmap.ic_refresh);
            }

        }
    }
}
