/*
 * Auth callback that opens the activity's auth page only when the result says auth must be
 * completed; a false result does nothing.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator.BossAuthCallback;

class BossJobDetailAct$11 implements BossAuthCallback {
	final BossJobDetailAct activity;

BossJobDetailAct$11(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onAuthResult(boolean needCompleteAuth) {
		if (needCompleteAuth) {
			BossJobDetailAct.openAuthPage(activity);
		}
	}
}
