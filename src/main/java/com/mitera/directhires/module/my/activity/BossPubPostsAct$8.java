/*
 * Dialog callback for a job alert shown together with the countdown. Each button also clears the
 * activity's countdown handler. Confirm and left click pass their URL and orderNum to
 * handleAlertButton, and cancel refreshes the list. Confirm and cancel report popup_button_click,
 * while left click reports nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.job.dialog.DialogCallback;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.ActionReporter;

import net.api.JobDetailResponse;

class BossPubPostsAct$8 implements DialogCallback {
    final Job job;
    final JobDetailResponse.AlertVO alertVO;
    final BossPubPostsAct activity;

    BossPubPostsAct$8(BossPubPostsAct activity, Job job, JobDetailResponse.AlertVO alertVO) {
        this.activity = activity;
        this.job = job;
        this.alertVO = alertVO;
    }

    @Override
    public void onConfirm() {
        BossPubPostsAct.handleAlertButton(this.activity, this.job, this.alertVO.buttonUrl, this.alertVO.orderNum);
        // Passing null removes every callback and message queued on that handler, including the
        // next scheduled tick.
        BossPubPostsAct.getCountdownHandler(this.activity).removeCallbacksAndMessages(null);
        ActionReporter.postActionWithTwoParams("popup_button_click", this.alertVO.lid, this.alertVO.buttonTitle);
    }

    @Override
    public void onLeftClick() {
        BossPubPostsAct.handleAlertButton(this.activity, this.job, this.alertVO.subButtonUrl, this.alertVO.orderNum);
        BossPubPostsAct.getCountdownHandler(this.activity).removeCallbacksAndMessages(null);
    }

    @Override
    public void onCancel() {
        BossPubPostsAct.getCountdownHandler(this.activity).removeCallbacksAndMessages(null);
        ActionReporter.postActionWithTwoParams("popup_button_click", this.alertVO.lid, "取消");
        this.activity.refreshJobs();
    }
}
