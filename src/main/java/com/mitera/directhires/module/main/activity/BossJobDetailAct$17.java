/*
 * Callback for the resume-tip request, which shows a progress dialog from onStart until onComplete
 * dismisses it. On success it opens CResumeDialog when the reply carries a result with a positive
 * id, otherwise CAddIntroDialog when it carries summaryTemp. Neither opens if the activity is
 * finishing or its views are already unbound.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.resumesend.dialog.CAddIntroDialog;
import com.mitera.directhires.module.resumesend.dialog.CResumeDialog;
import com.mitera.directhires.utils.ActionReporter;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.ResumeTipResponse;
import net.callback.ApiCallback;

class BossJobDetailAct$17 extends ApiCallback<ResumeTipResponse> {
	final BossJobDetailAct activity;

BossJobDetailAct$17(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onStart() {
		super.onStart();
		activity.showProgressDialog("加载中，请稍后");
	}

	@Override
	public void onSuccess(ApiData<ResumeTipResponse> data) {
		ResumeTipResponse tipRequest = data.resp;
		// A null mTvPhone means unbind has run, so a late reply does not open a dialog over a
		// torn-down screen; result takes priority over summaryTemp when both are present.
		if (tipRequest.result != null && tipRequest.result.id > 0
				&& !activity.isFinishing() &&
				activity.mTvPhone != null) {
			ActionReporter.postActionWithParam("delivery_popup", "delivery_resume");
			CResumeDialog dialog = new CResumeDialog(activity,
					tipRequest.result, BossJobDetailAct.getJobId(activity), BossJobDetailAct.getBossId( activity));
			// Marks the dialog as a resume-delivery dialog before show is called.
			dialog.isResumeDelivery = true;
			dialog.show();
		} else if (tipRequest.summaryTemp != null && !activity.isFinishing() &&
				activity.mTvPhone != null) {
			CAddIntroDialog dialog = new CAddIntroDialog(activity,
					tipRequest.summaryTemp, BossJobDetailAct.getJobId(activity), BossJobDetailAct.getBossId( activity));
			dialog.show();
		}
	}

	@Override
	public void onFailed(ErrorReason reason) {

	}

	@Override
	public void onComplete() {
		activity.dismissProgressDialog();
	}
}
