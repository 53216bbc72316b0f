/*
 * Confirm-dialog listener that, on confirm, asks the activity to change the given job's status to
 * 1 through changeJobStatus; cancel leaves the job untouched.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.module.main.entity.Job;

class BossPubPostsAct$15 implements ConfirmDialog.ConfirmDialogListener {
    final Job job;
    final BossPubPostsAct activity;

    BossPubPostsAct$15(BossPubPostsAct activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    public void onConfirm() {
        BossPubPostsAct.changeJobStatus(this.activity, this.job, 1);
    }

    public void onCancel() {
    }
}
