/*
 * Callback for the validity check of one job. A valid job opens the job detail screen. Kind 1
 * builds an intent with the job id, the source "PUBJOB" and isShowPayDialog set to true. Kind 2
 * calls BossJobDetailAct.start with the job's ids, its lid, "PUBJOB", true and 2. Other kinds do
 * nothing. An invalid job gets a waiting message while authentication is under review, and an
 * authentication prompt otherwise. A null response or a failure changes nothing.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.entity.Job;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.JobValidResp;
import net.callback.ApiCallback;

class BossPubPostsAct$26 extends ApiCallback<JobValidResp> {
    final Job job;
    final BossPubPostsAct activity;

    BossPubPostsAct$26(BossPubPostsAct activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(ApiData<JobValidResp> data) {
        if (data != null && data.resp != null) {
            // Each branch for a valid job returns, so the authentication handling below runs only
            // for an invalid job.
            if (data.resp.isValidJob) {
                Intent intent;
                if (this.job.getKind() == 1) {
                    intent = new Intent(this.activity, BossJobDetailAct.class);
                    intent.putExtra("jobid", this.job.getJobId());
                    intent.putExtra("from", "PUBJOB");
                    intent.putExtra("isShowPayDialog", true);
                    ActivityLauncher.startActivity(this.activity, intent);
                    return;
                } else if (this.job.getKind() == 2) {
                    BossJobDetailAct.start(this.activity, this.job.getJobId(), this.job.getUserId(), this.job.getLid(), "PUBJOB", true, 2);
                    return;
                } else {
                    return;
                }
            }
            if (BossAuthNavigator.isAuthReviewing()) {
                T.ss("认证审核中，请耐心等待");
            } else {
                BossPubPostsAct.showAuthDialog(this.activity, "认证用户才能继续使用，立即去认证？");
            }
        }
    }

    @Override
    public void onFailed(ErrorReason errReason) {
    }
}
