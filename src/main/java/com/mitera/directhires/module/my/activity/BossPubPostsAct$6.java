/*
 * Request callback that, while the activity is alive and its list view exists, shows the alert
 * carried by a JobDetailResponse for the job. Completion dismisses the progress dialog, and
 * failures are ignored.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.module.main.entity.Job;
import com.lordera.http.error.ErrorReason;

import net.api.JobDetailResponse;

class BossPubPostsAct$6 implements RequestCallback<JobDetailResponse, ErrorReason> {
    final Job job;
    final BossPubPostsAct activity;

    BossPubPostsAct$6(BossPubPostsAct activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public void onSuccess(JobDetailResponse result) {
        if (!this.activity.isFinishing()) {
            if (BossPubPostsAct.getListView(this.activity) == null) {
                return;
            }
            // A response without an alert shows nothing, and unlike $5 no list refresh follows.
            if (!(result == null || result.alertVO == null)) {
                BossPubPostsAct.showAlertDialog(this.activity, result.alertVO, this.job);
            }
        }
    }

    @Override
    public void onFailed(ErrorReason result) {
    }

    @Override
    public void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
