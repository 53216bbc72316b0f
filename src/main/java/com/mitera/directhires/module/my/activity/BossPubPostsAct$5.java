/*
 * Callback for a request that returns a JobDetailResponse for one job. It opens a progress dialog
 * with "正在刷新..." on start, and dismisses it on completion, on success and on failure. A usable
 * response passes its alertVO and the job to showAlertDialog and then refreshes the job list. A
 * null response gets the network message instead. A failure shows the error text when it is not
 * empty and logs it under the activity's TAG.
 */
package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;

import com.mitera.directhires.module.main.entity.Job;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.JobDetailResponse;
import net.callback.ApiCallback;

class BossPubPostsAct$5 extends ApiCallback<JobDetailResponse> {
    final Job job;
    final BossPubPostsAct activity;

    BossPubPostsAct$5(BossPubPostsAct activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog("正在刷新...");
    }

    @Override
    public void onComplete() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(ApiData<JobDetailResponse> data) {
        if (!this.activity.isFinishing()) {
            // A finishing activity or a missing list view skips the dialog and the refresh;
            // dismissing the progress dialog is then left to onComplete.
            if (BossPubPostsAct.getListView(this.activity) == null) {
                return;
            }
            this.activity.dismissProgressDialog();
            if (data == null || data.resp == null) {
                T.ss("网络连接异常，数据提交失败");
                return;
            }
            if (!(data == null || data.resp == null)) {
                BossPubPostsAct.showAlertDialog(this.activity, data.resp.alertVO, this.job);
            }
            this.activity.refreshJobs();
        }
    }

    @Override
    public void onFailed(ErrorReason errReason) {
        if (!TextUtils.isEmpty(errReason.getErrReason())) {
            T.s(errReason.getErrReason(), 0);
        }
        this.activity.dismissProgressDialog();
        Logger.d(BossPubPostsAct.TAG, errReason.getErrReason(), new Object[0]);
    }
}
