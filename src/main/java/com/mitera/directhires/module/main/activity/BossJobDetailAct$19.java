/*
 * Confirm listener that hands a confirmation to the activity's onDialogConfirm; cancel is ignored.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;

class BossJobDetailAct$19 implements ConfirmDialogListener {
	final BossJobDetailAct activity;

BossJobDetailAct$19(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onConfirm() {
		BossJobDetailAct.onDialogConfirm(activity);
	}

	public void onCancel() {
	}
}
