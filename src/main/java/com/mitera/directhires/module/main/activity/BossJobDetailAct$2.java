/*
 * Dialog button listener that reports f1-if-full with value 2 and then opens
 * JobIntentSelectActivity for type_full_time_job, tagged with the f1-detail-if-full source.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.module.my.activity.JobIntentSelectActivity;
import com.mitera.directhires.utils.ActionReporter;

class BossJobDetailAct$2 implements DialogClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$2(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onClick(View v) {
		ActionReporter.postActionWithTwoParams("f1-if-full", "2", "f1-detail-if-full");
		JobIntentSelectActivity.start(activity, "type_full_time_job", "f1-detail-if-full");
	}
}
