/*
 * Receives broadcasts for the job detail activity, logs each action and, only for
 * action.wx.pay.result.ok.finish, forwards the pay status to the activity.
 */
package com.mitera.directhires.module.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.techwolf.lib.tlog.Logger;

class BossJobDetailAct$1 extends BroadcastReceiver {
	final BossJobDetailAct activity;

BossJobDetailAct$1(BossJobDetailAct activity) {
	this.activity = activity;
}

public void onReceive(Context context, Intent intent) {
		Logger.log(BossJobDetailAct.TAG,
				"===BossJobDetail-payFinishReceiver-onReceive()-intent.getAction()=" + intent.getAction(), new Object[0]);

		if (intent.getAction().equals("action.wx.pay.result.ok.finish")) {
			// A missing status extra yields -1, which onPayResult receives unchanged.
			int payStatus = intent.getIntExtra("status", -1);
			activity.onPayResult(payStatus);
		}
	}
}
