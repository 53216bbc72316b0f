/*
 * Handler callback that hides the pay-expire tip row on message 0, ignores other messages and
 * reports every message as handled, even when the activity is finishing.
 */
package com.mitera.directhires.module.main.activity;

import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;

class BossJobDetailAct$31 implements Callback {
	final BossJobDetailAct activity;

BossJobDetailAct$31(BossJobDetailAct activity) {
	this.activity = activity;
}

public boolean handleMessage(Message msg) {
		if (activity.isFinishing()) {
			return true;
		}
		int what = msg.what;
		switch (what) {
			case 0:
				activity.rlPayExpireTip.setVisibility(View.GONE);
				break;
		}
		return true;
	}
}
