/*
 * Callback for JobSelectAndPubAct's JobPubResponse request. On success it stores jobList and
 * partJobList on the activity, loads jobList into the adapter only when jobList is non-empty, and
 * chooses the tab mode: 1 when there are no part jobs, otherwise 0. Failure and completion do
 * nothing.
 */
package com.mitera.directhires.module.secondemploy;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.JobPubResponse;
import net.callback.ApiCallback;

class JobSelectAndPubAct$2 extends ApiCallback<JobPubResponse> {
    final JobSelectAndPubAct activity;

    JobSelectAndPubAct$2(JobSelectAndPubAct jobSelectAndPubAct) {
        this.activity = jobSelectAndPubAct;
    }

    @Override
    public void onSuccess(ApiData<JobPubResponse> response) {
        // When resp is null, the activity's lists and tabs stay unchanged.
        if (response.resp != null) {
            this.activity.jobList = response.resp.jobList;
            this.activity.partJobList = response.resp.partJobList;
            // A null or empty jobList leaves the adapter's earlier data in place instead of
            // clearing it.
            if (this.activity.jobList != null && this.activity.jobList.size() > 0) {
                this.activity.adapter.setData(this.activity.jobList);
            }
            // Example: a partJobList of size 0, or a null one, gives updateJobTabs(activity, 1),
            // while a list with three entries gives updateJobTabs(activity, 0).
            if (response.resp.partJobList == null || response.resp.partJobList.size() == 0) {
                JobSelectAndPubAct.updateJobTabs(this.activity, 1);
            } else {
                JobSelectAndPubAct.updateJobTabs(this.activity, 0);
            }
        }
    }

    @Override
    public void onFailed(ErrorReason reason) {
    }

    @Override
    public void onComplete() {
    }
}
