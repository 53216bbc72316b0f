/*
 * Dialog button listener that only reports partjob-if-part-pop with value 3 and source
 * partjob-if-part-pop-2; it opens no screen.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.utils.ActionReporter;

class BossJobDetailAct$5 implements DialogClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$5(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onClick(View v) {
		ActionReporter.postActionWithTwoParams("partjob-if-part-pop", "3", "partjob-if-part-pop-2");
	}
}
