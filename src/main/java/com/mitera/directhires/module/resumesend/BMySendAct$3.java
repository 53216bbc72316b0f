/*
 * Handles a resume status update started from BMySendAct and keeps the action type that was
 * requested. Every success broadcasts ACTION_BMySendAct_Refresh, which BMySendAct$8 turns into a
 * reload from the first page. It then follows up by type: type 1 copies the returned account onto
 * the current geek info and rebinds the resume dialog. Type 2 either closes the dialog or repeats
 * the interview check, and failures are logged with their code and reason.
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

import net.api.SetResumeStatusResponse;
import net.callback.ApiCallback;

class BMySendAct$3 extends ApiCallback<SetResumeStatusResponse> {

    final BMySendAct activity;

    /**
     * 1 or 2 when sent from BMySendAct$11; any other value gets only the refresh broadcast.
     */
    final long actionType;

    BMySendAct$3(BMySendAct activity, long actionType) {

        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onStart() {

        super.onStart();
        this.activity.showProgressDialog("请稍后...");
        if (!NetworkUtils.isNetworkAvailable() && this.activity != null && !this.activity.isFinishing()) {

            Toast.makeText(this.activity, "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {

        this.activity.dismissProgressDialog();
    }

    @Override
    public void handleInChildThread(ApiData<SetResumeStatusResponse> apiData) {

    }

    @Override
    public void onSuccess(ApiData<SetResumeStatusResponse> apiData) {

        // Sent through the application context before the type branches, so the list reloads
        // whichever branch follows.
        Intent intent = new Intent("ACTION_BMySendAct_Refresh");
        ActionTracker.getInstance().sendBroadcast(AppContextHolder.appContext, intent);
        if (this.actionType == 1) {

            if (BMySendAct.getCurrentGeekInfo(this.activity) != null) {

                BMySendAct.getCurrentGeekInfo(this.activity).account = apiData.resp.account;
            }
            // Rebinding lets the open resume dialog show the account just copied onto the current
            // geek info.
            BMySendAct.getResumeDialog(this.activity).bindData();
        } else {

            if (this.actionType == 2) {

                // With no pending interview, the status change ends the flow and an open resume
                // dialog is closed; otherwise the interview check runs again for the same geek and
                // job.
                if (BMySendAct.getPendingInterview(this.activity) == null) {

                    if (BMySendAct.getResumeDialog(this.activity) != null && BMySendAct.getResumeDialog(this.activity).isShowing()) {

                        BMySendAct.getResumeDialog(this.activity).dismiss();
                        return;
                    }
                    return;
                }
                BMySendAct.checkInterview(this.activity, BMySendAct.getCurrentGeekInfo(this.activity).geekUserId, BMySendAct.getCurrentGeekInfo(this.activity).jobId);
            }
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {

        // Code and reason are joined with no separator; for example, code 500 and reason err are
        // logged as 500err.
        Logger.d(BMySendAct.TAG, errorReason.getErrCode() + errorReason.getErrReason());
        T.sl("设置用户简历状态失败");
    }
}
