/*
 * Handles the reply to the resume-refresh request. On success it waits 300 ms, stores the result
 * and calls onRefreshResumeSuccess. On completion it dismisses the progress dialog, after the same
 * 300 ms delay when the refresh icon is still bound. A failure shows its reason when that reason
 * is not empty. Both delayed tasks are posted on mIvRefreshPartJobResume.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.text.TextUtils;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.ResumeRefreshResponse;
import net.callback.ApiCallback;

class GFindPartJobFragment$6 extends ApiCallback<ResumeRefreshResponse> {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$6(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // With the view gone there is nothing to post on, so the dialog is dismissed at once
        // rather than left showing.
        if (this.fragment.mIvRefreshPartJobResume == null) {
            this.fragment.dismissProgressDialog();
            return;
        }
        // The 300 ms delay keeps the progress dialog up briefly after a fast reply; a reply at 0
        // ms closes it at 300 ms.
        this.fragment.mIvRefreshPartJobResume.postDelayed(new Runnable() {
            @Override
            public void run() {
                GFindPartJobFragment$6.this.fragment.dismissProgressDialog();
            }
        }, 300L);
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        if (!TextUtils.isEmpty(errorReason.getErrReason())) {
            T.ss(errorReason.getErrReason());
        }

    }

    @Override
    public void onSuccess(final ApiData<ResumeRefreshResponse> data) {
        // If the activity is finishing or the icon is unbound, the result is dropped and nothing
        // is stored.
        if (GFindPartJobFragment.getRefreshResumeActivity(this.fragment) == null || GFindPartJobFragment.getRefreshResumeHost(this.fragment).isFinishing() || this.fragment.mIvRefreshPartJobResume == null) {
            return;
        }

        // A null payload stores nothing, and onRefreshResumeSuccess is not called.
        if (data.resp == null) {
            return;
        }

        // data is final so the delayed task can read data.resp when it runs 300 ms later.
        this.fragment.mIvRefreshPartJobResume.postDelayed(new Runnable() {
            @Override
            public void run() {
                GFindPartJobFragment.setResumeRefreshResult(GFindPartJobFragment$6.this.fragment, data.resp);
                GFindPartJobFragment$6.this.fragment.onRefreshResumeSuccess();
            }
        }, 300L);
    }
}
