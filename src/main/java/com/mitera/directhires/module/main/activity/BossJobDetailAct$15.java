/*
 * Callback for the job-validity check. A valid reply marks the job valid on the activity. An
 * invalid one either passes an under-review message to T.ss or offers the auth dialog, depending
 * on BossAuthNavigator.isAuthReviewing. A null reply or body and any failure change nothing.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.JobValidResp;
import net.callback.ApiCallback;

class BossJobDetailAct$15 extends ApiCallback<JobValidResp> {
	final BossJobDetailAct activity;

BossJobDetailAct$15(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ApiData<JobValidResp> data) {
		if (data == null || data.resp == null) {
			return;
		}
		// Only a true isValidJob changes the activity's flag; an invalid reply never sets it to
		// false here.
		if (data.resp.isValidJob) {
			BossJobDetailAct.setValidJob(activity, true);
		} else {
			if (BossAuthNavigator.isAuthReviewing()) {
				T.ss("认证审核中，请耐心等待");
			} else {
				BossJobDetailAct.showAuthDialog(activity, "认证用户才能继续使用，立即去认证？");
			}
		}
	}

	@Override
	public void onFailed(ErrorReason reason) {
	}

	@Override
	public void onComplete() {
	}
}
