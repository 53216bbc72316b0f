/*
 * Confirm-dialog listener: confirming calls BossEditOrAddJobAct.onConfirmDialog for the activity,
 * and cancelling does nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog;

class BossEditOrAddJobAct$9 implements ConfirmDialog.ConfirmDialogListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$9(final BossEditOrAddJobAct act) {
		activity = act;
	}
	@Override
	public void onConfirm() {
	    BossEditOrAddJobAct.onConfirmDialog(activity);
	}

	@Override
	public void onCancel() {
	}
};
