/*
 * Handler that, on any message, dismisses the activity's progress dialog and, while isAuthPending
 * reports true, marks the job as not valid.
 */
package com.mitera.directhires.module.main.activity;

import android.os.Handler;
import android.os.Message;

class BossJobDetailAct$10 extends Handler {
	final BossJobDetailAct activity;

BossJobDetailAct$10(BossJobDetailAct activity) {
	this.activity = activity;
}

public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.dismissProgressDialog();
		if (BossJobDetailAct.isAuthPending(activity)) {
			BossJobDetailAct.setValidJob(activity, false);
		}
	}
}
