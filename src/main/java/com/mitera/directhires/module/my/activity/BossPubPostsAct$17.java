/*
 * Request callback that, on success, puts a job whose status is not 0 back to status 0 through
 * requestChangeJobStatus with arguments 0 and 0, and then refreshes the jobs; failure and
 * completion do nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.module.main.entity.Job;
import com.lordera.http.error.ErrorReason;

class BossPubPostsAct$17 implements RequestCallback<ErrorReason, ErrorReason> {
    final Job job;
    final BossPubPostsAct activity;

    BossPubPostsAct$17(BossPubPostsAct activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public void onSuccess(ErrorReason result) {
        // A job already at status 0 skips the extra request, so only the refresh runs.
        if (this.job.status != 0) {
            BossPubPostsAct.requestChangeJobStatus(this.activity, this.job, 0, 0);
        }
        this.activity.refreshJobs();
    }

    @Override
    public void onFailed(ErrorReason result) {
    }

    @Override
    public void onComplete() {
    }
}
