/*
 * Handles a resume info request made by BMySendAct. A progress dialog covers the request from
 * onStart to onComplete, and a non-null result is passed back to onResumeInfoLoaded together with
 * the request's start time.
 */
package com.mitera.directhires.module.resumesend;

import android.widget.Toast;

import com.mitera.directhires.utils.task.NetworkUtils;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.ResumeInfoResponse;
import net.callback.ApiCallback;

class BMySendAct$10 extends ApiCallback<ResumeInfoResponse> {
    final BMySendAct activity;

    /**
     * Captured by the caller and passed through unchanged to onResumeInfoLoaded.
     */
    final long startTime;

    BMySendAct$10(BMySendAct activity, long startTime) {

        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onStart() {

        super.onStart();
        this.activity.showProgressDialog("请稍后...");
        // The offline warning does not cancel the request here; the progress dialog is still
        // dismissed in onComplete.
        if (!NetworkUtils.isNetworkAvailable() && this.activity != null && !this.activity.isFinishing()) {

            Toast.makeText(this.activity, "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {

        this.activity.dismissProgressDialog();
    }

    @Override
    public void handleInChildThread(ApiData<ResumeInfoResponse> apiData) {

    }

    @Override
    public void onSuccess(ApiData<ResumeInfoResponse> apiData) {

        ResumeInfoResponse.Result result = apiData.resp.result;
        // A response without a result is treated as a data error, and onResumeInfoLoaded is not
        // called.
        if (result == null) {

            T.ss("数据异常");
            return;
        }
        BMySendAct.onResumeInfoLoaded(this.activity, result, this.startTime);
    }

    @Override
    public void onFailed(ErrorReason errorReason) {

        T.ss("请求失败，请稍后重试");
    }
}
