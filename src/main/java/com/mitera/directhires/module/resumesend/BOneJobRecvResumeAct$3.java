/*
 * Callback that sets a geek's resume status. On start it shows a progress dialog, and a toast when
 * there is no network. On success it broadcasts the refresh action that the receiver in this
 * package reloads on, then acts on the type given at construction. On failure it logs the error
 * code and reason and shows a toast; on completion it hides the dialog.
 */
package com.mitera.directhires.module.resumesend;

import android.content.Intent;
import android.widget.Toast;

import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import common.multiprocess.sp.AppContextHolder;

import net.callback.ApiCallback;
import net.api.SetResumeStatusResponse;

class BOneJobRecvResumeAct$3 extends ApiCallback<SetResumeStatusResponse> {
    /**
     * Only 1 and 2 lead to more work in onSuccess; any other value stops after the broadcast.
     */
    final long actionType;
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$3(final BOneJobRecvResumeAct activity, final long actionType) {
        this.activity = activity;
        this.actionType = actionType;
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

    @Override
    public void handleInChildThread(ApiData<SetResumeStatusResponse> apiData) {
    }

    @Override
    public void onSuccess(ApiData<SetResumeStatusResponse> apiData) {
        ActionTracker.getInstance().sendBroadcast(AppContextHolder.appContext, new Intent("ACTION_BMySendAct_Refresh"));
        if (this.actionType == 1) {
            if (!(BOneJobRecvResumeAct.getGeekInfo(this.activity) == null || BOneJobRecvResumeAct.getGeekInfo(this.activity) == null)) {
                // Copies the account returned by the server onto the selected geek before the
                // dialog rebinds its data.
                BOneJobRecvResumeAct.getGeekInfo(this.activity).account = apiData.resp.account;
            }
            // Expects the resume dialog to exist whenever a type-1 update succeeds.
            BOneJobRecvResumeAct.getResumeDialog(this.activity).bindData();
        } else if (this.actionType == 2) {
            // With no interview helper, the dialog is only closed, and only if it is showing. With
            // a helper, the deal flow runs again for the same geek and job.
            if (BOneJobRecvResumeAct.getInterviewHelper(this.activity) == null) {
                if (!(BOneJobRecvResumeAct.getResumeDialog(this.activity) == null || !BOneJobRecvResumeAct.getResumeDialog(this.activity).isShowing())) {
                    BOneJobRecvResumeAct.getResumeDialog(this.activity).dismiss();
                }
            } else {
                BOneJobRecvResumeAct.handleGeekDeal(this.activity, BOneJobRecvResumeAct.getGeekInfo(this.activity).geekUserId, BOneJobRecvResumeAct.getGeekInfo(this.activity).jobId);
            }
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        Logger.d(BOneJobRecvResumeAct.TAG, errorReason.getErrCode() + errorReason.getErrReason(), new Object[0]);
        T.sl("设置用户简历状态失败");
    }

    @Override
    public void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
