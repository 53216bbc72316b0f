/*
 * Callback for JobSelectAct's SecondJobResponse request. On success with a non-null job list, it
 * replaces the adapter's data and shows or hides the publish button according to canEmploy.
 * Failures are ignored, and onComplete ends the list's refresh indicator.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.SecondJobResponse;
import net.callback.ApiCallback;

class JobSelectAct$1 extends ApiCallback<SecondJobResponse> {
    final JobSelectAct activity;

    JobSelectAct$1(JobSelectAct jobSelectAct) {
        this.activity = jobSelectAct;
    }

    @Override
    public void onSuccess(ApiData<SecondJobResponse> response) {
        if (response != null && response.resp != null && response.resp.jobs != null) {
            if (this.activity.adapter != null) {
                // Calling clearData before addData makes each response replace the list instead of
                // adding to it.
                this.activity.adapter.clearData();
                this.activity.adapter.addData(response.resp.jobs);
            }
            if (response != null && response.resp != null) {
                // A canEmploy of 0 hides the publish button and 1 shows it. Any other value leaves
                // its visibility unchanged.
                if (response.resp.canEmploy == 0) {
                    this.activity.tvPub.setVisibility(View.GONE);
                } else if (response.resp.canEmploy == 1) {
                    this.activity.tvPub.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailed(ErrorReason reason) {
    }

    @Override
    public void onComplete() {
        if (this.activity.mSwipeRefreshListView != null) {
            this.activity.mSwipeRefreshListView.onRefreshComplete();
        }
    }
}
