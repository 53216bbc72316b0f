/*
 * Confirm listener that tracks F3_b_job_onekey_refresh_V and then starts the auth flow through
 * BossAuthNavigator; cancel does nothing.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;

class BossJobDetailAct$16 implements ConfirmDialogListener {
	final BossJobDetailAct activity;

BossJobDetailAct$16(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onConfirm() {
		EventTracker.track("F3_b_job_onekey_refresh_V", null, null);
		BossAuthNavigator.startAuth(activity);
	}

	public void onCancel() {
	}
}
