/*
 * Button callback for an alert about a job. Confirm forwards alertVO.buttonUrl and left click
 * forwards alertVO.subButtonUrl, each with alertVO.orderNum, to handleAlertButton. Each then sends
 * popup_button_click with the alert lid and the button's title. Cancel sends "取消" as the title and
 * refreshes the jobs.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.job.dialog.DialogCallback;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.ActionReporter;

import net.api.JobDetailResponse;

class BossPubPostsAct$9 implements DialogCallback {
    final Job job;
    final JobDetailResponse.AlertVO alertVO;
    final BossPubPostsAct activity;

    BossPubPostsAct$9(BossPubPostsAct activity, Job job, JobDetailResponse.AlertVO alertVO) {
        this.activity = activity;
        this.job = job;
        this.alertVO = alertVO;
    }

    @Override
    public void onConfirm() {
        BossPubPostsAct.handleAlertButton(this.activity, this.job, this.alertVO.buttonUrl, this.alertVO.orderNum);
        ActionReporter.postActionWithTwoParams("popup_button_click", this.alertVO.lid, this.alertVO.buttonTitle);
    }

    @Override
    public void onLeftClick() {
        BossPubPostsAct.handleAlertButton(this.activity, this.job, this.alertVO.subButtonUrl, this.alertVO.orderNum);
        ActionReporter.postActionWithTwoParams("popup_button_click", this.alertVO.lid, this.alertVO.subButtonTitle);
    }

    @Override
    public void onCancel() {
        ActionReporter.postActionWithTwoParams("popup_button_click", this.alertVO.lid, "取消");
        // Cancelling leaves the job untouched and only reloads the list, the same as in $10, $11
        // and $13.
        this.activity.refreshJobs();
    }
}
