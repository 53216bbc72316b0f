/*
 * Dialog button listener that only reports f1-if-full with value 3 and source f1-detail-if-full;
 * unlike the value 2 listener, it opens no screen.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.utils.ActionReporter;

class BossJobDetailAct$3 implements DialogClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$3(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onClick(View v) {
		ActionReporter.postActionWithTwoParams("f1-if-full", "3", "f1-detail-if-full");
	}
}
