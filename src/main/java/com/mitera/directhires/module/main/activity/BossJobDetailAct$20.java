/*
 * Callback whose success, whatever ErrorReason it carries, sets the activity's pay status to 0;
 * failure and start do nothing.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.common.RequestCallback;
import com.lordera.http.error.ErrorReason;

class BossJobDetailAct$20 implements RequestCallback<ErrorReason, ErrorReason> {
	final BossJobDetailAct activity;

BossJobDetailAct$20(BossJobDetailAct activity) {
	this.activity = activity;
}

@Override
public void onSuccess(ErrorReason error) {
		BossJobDetailAct.setPayStatus(activity, 0);
	}

	@Override
	public void onFailed(ErrorReason error) {
	}

	@Override
	public void onStart() {
	}
}
