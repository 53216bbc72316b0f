/*
 * Confirm listener for the send-success dialog, holding the interview info it was shown with. An
 * interviewId of 0 opens GeekInterviewApplyAct for this boss and job with source resume_over_popup
 * and reports interview_apply_c with value 2. Any other id passes a message to T.ss and opens
 * GeekInterviewDetailActivity for that interview, naming this class as the caller.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewApplyAct;
import com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewDetailActivity;
import com.mitera.directhires.module.main.activity.jobselect.InterviewInfo;
import com.mitera.directhires.module.resumesend.dialog.CSendSuccessDialog.OnConfirmListener;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;

class BossJobDetailAct$9 implements OnConfirmListener {
	final BossJobDetailAct activity;
    final InterviewInfo interviewInfo;

BossJobDetailAct$9(BossJobDetailAct activity, InterviewInfo interviewInfo) {
	this.activity = activity;
    this.interviewInfo = interviewInfo;
}

@Override
public void onConfirm() {
		if (interviewInfo.interviewId == 0L) {
			GeekInterviewApplyAct.start(activity, BossJobDetailAct.getBossId( activity), BossJobDetailAct.getJobId( activity),
					false, "resume_over_popup");
			ActionReporter.postActionWithThreeParamsNoLog("interview_apply_c", String.valueOf(BossJobDetailAct.getBossId(activity)),
					String.valueOf(BossJobDetailAct.getJobId(activity)), String.valueOf(2));
		} else {
			T.ss("有进行中的面试，不能重复发布");
			GeekInterviewDetailActivity.start(activity, interviewInfo.interviewId, BossJobDetailAct.class.getSimpleName());
		}
	}

}
