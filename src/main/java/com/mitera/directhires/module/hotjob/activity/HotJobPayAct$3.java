/*
 * Confirming the dialog closes the activity and posts a JobPlaceholder event on the default
 * EventBus for subscribers elsewhere; cancelling does nothing.
 */
package com.mitera.directhires.module.hotjob.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.module.main.activity.jobselect.JobPlaceholder;

import org.greenrobot.eventbus.EventBus;

class HotJobPayAct$3 implements ConfirmDialogListener {
    final HotJobPayAct act;

    HotJobPayAct$3(HotJobPayAct act) {
        this.act = act;
    }

    public void onConfirm() {
        this.act.finish();
        JobPlaceholder event = new JobPlaceholder();
        EventBus.getDefault().post(event);
    }

    public void onCancel() {
    }
}
