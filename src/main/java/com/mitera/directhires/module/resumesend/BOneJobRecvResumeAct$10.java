/*
 * Callback for a resume-detail request. It shows a progress dialog on start and a long toast when
 * no network is available. On success it passes the result, with the timestamp given at
 * construction, to the activity; on failure it shows a short toast; on completion it hides the
 * dialog.
 */
package com.mitera.directhires.module.resumesend;

import android.widget.Toast;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;
import com.monch.lbase.widget.T;

import net.callback.ApiCallback;
import net.api.ResumeDetailResponse;
import com.mitera.directhires.utils.task.NetworkUtils;

class BOneJobRecvResumeAct$10 extends ApiCallback<ResumeDetailResponse> {
    final BOneJobRecvResumeAct activity;

    /**
     * Captured at construction and forwarded unchanged with the result.
     */
    final long timeStamp;

    BOneJobRecvResumeAct$10(final BOneJobRecvResumeAct activity, final long timeStamp) {
        this.activity = activity;
        this.timeStamp = timeStamp;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog("请稍后...");
        if (!NetworkUtils.isNetworkAvailable()) {
            if (this.activity != null && !this.activity.isFinishing()) {
                Toast.makeText(this.activity, "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does nothing here; the result is used only in onSuccess.
     */
    @Override
    public void handleInChildThread(ApiData<ResumeDetailResponse> apiData) {
    }

    @Override
    public void onSuccess(ApiData<ResumeDetailResponse> apiData) {
        BOneJobRecvResumeAct.onDetailResult(this.activity, apiData.resp.result, this.timeStamp);
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        T.ss("请求失败，请稍后重试");
    }

    @Override
    public void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
