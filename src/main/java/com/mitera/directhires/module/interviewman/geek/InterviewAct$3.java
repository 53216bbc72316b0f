/*
 * Callback for the interview index request. It shows a progress dialog while the request runs and
 * chooses the starting tab from the response. It then fills the pending and evaluate counts, or
 * passes the error text to T.ss on failure.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.text.TextUtils;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import com.monch.lbase.widget.T;
import net.callback.ApiCallback;
import net.api.InterviewIndexResponse;

class InterviewAct$3 extends ApiCallback<InterviewIndexResponse> {
    final InterviewAct activity;

    @Override // net.callback.ApiCallback
    public void handleInChildThread(ApiData<InterviewIndexResponse> apiData) {
    }

    InterviewAct$3(InterviewAct this$0) {
        this.activity = this$0;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog("请稍后...");
        super.onStart();
    }

    @Override
    public void onComplete() {
        // Dismisses the dialog shown in onStart once the request has finished.
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(ApiData<InterviewIndexResponse> data) {
        if (data != null && data.resp != null) {
            int index = data.resp.index;
            // A non-empty tabType on the activity overrides the server's index. For example,
            // "untreated" selects tab 1 even when index is 0, and a value other than the three
            // checked leaves the tab unchanged.
            if (!TextUtils.isEmpty(this.activity.tabType)) {
                if ("schedule".equals(this.activity.tabType)) {
                    this.activity.setCurrentTab(0);
                } else if ("untreated".equals(this.activity.tabType)) {
                    this.activity.setCurrentTab(1);
                } else if ("evalute".equals(this.activity.tabType)) {
                    this.activity.setCurrentTab(2);
                }
            } else {
                this.activity.setCurrentTab(index);
            }
            // Counts are set whichever tab was chosen, but only when both data and its resp are
            // present.
            this.activity.setCounts(data.resp.unproccessCount, data.resp.unevaluatedCount);
        }
    }

    @Override
    public void onFailed(ErrorReason reason) {
        T.ss(reason.getErrReason());
    }
}
