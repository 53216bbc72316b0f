/*
 * Dialog button listener that reports partjob-if-part-pop with value 2 and then opens
 * JobIntentSelectActivity for type_part_time_job, using partjob-if-part-pop-2 as the source.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.module.my.activity.JobIntentSelectActivity;
import com.mitera.directhires.utils.ActionReporter;

class BossJobDetailAct$4 implements DialogClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$4(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onClick(View v) {
		ActionReporter.postActionWithTwoParams("partjob-if-part-pop", "2", "partjob-if-part-pop-2");
		JobIntentSelectActivity.start(activity, "type_part_time_job", "partjob-if-part-pop-2");
	}
}
