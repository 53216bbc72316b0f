/*
 * Click callback for TopSpeedInterviewDialog, created with the list position it was opened for.
 * The apply button reports popul_quickview_click with the job, boss and that position. It then
 * opens GeekInterviewApplyAct for the boss and job with the current assist collection and
 * dismisses the dialog. The close icon only dismisses it, and other view ids are ignored.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.module.interviewman.interviewee.dialog.TopSpeedInterviewDialog;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.utils.ActionReporter;

class BossJobDetailAct$30 implements TopSpeedInterviewDialog.ClickCallback {
	final BossJobDetailAct activity;
    final int position;

BossJobDetailAct$30(BossJobDetailAct activity, int position) {
	this.activity = activity;
    this.position = position;
}

@Override
public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_submit: // the dialog's apply button
				ActionReporter.postActionWithThreeParamsNoLog("popul_quickview_click",  "" + BossJobDetailAct.getJobId(activity),
						"" + BossJobDetailAct.getBossId(activity), "" + position);
				GeekInterviewApplyAct.start(activity,  BossJobDetailAct.getBossInfo(activity).getUserId(), activity.job.jobId, BossJobDetailAct.getAssistCollection(activity), false, "detail");
				BossJobDetailAct.getTopSpeedDialog(activity).dismiss();
				break;
			case R.id.iv_helper_complete_close: // the dialog's close icon
				BossJobDetailAct.getTopSpeedDialog(activity).dismiss();
				break;
		}
	}
}
