/*
 * Handles the reply to a request and, on success, shows the pay-expire tip after a delay.
 * Completion posts a one-second task on tvPayExpireTip and shows a progress dialog. The task
 * dismisses that dialog and calls showPayExpireTip with 100, its text and 2. It then shows a
 * BossAuthTipDialog for each entry keyed trialJobPayed in AuthState.state.copyWritings.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.bossAuth.auth.AuthState;
import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossJobDetailAct$25 extends RequestCallback {
	final BossJobDetailAct activity;

BossJobDetailAct$25(BossJobDetailAct activity) {
	this.activity = activity;
}

protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
		if (json == null) return null;
		RequestMessage requestMessage = Request.parseMessage(json);
		if (requestMessage != null) {
			return new Object[]{requestMessage, -1};
		}
		// Without a parsed message the raw JSON rides along in the second slot; completion only
		// reads the first.
		return new Object[]{requestMessage, json};
	}

@Override
protected void onComplete(Object... data) {
		if (data == null) return;
		if (Request.isSuccess((RequestMessage) data[0])) {
			try {
				// tvPayExpireTip is null once unbind has run; it is checked both before posting
				// and inside the task because the screen can be unbound during the one-second
				// wait.
				if (activity.tvPayExpireTip == null) return;
				activity.tvPayExpireTip.postDelayed(new Runnable() {
					public void run() {
						if (activity.tvPayExpireTip == null) return;
						activity.dismissProgressDialog();
						BossJobDetailAct.showPayExpireTip(activity, 100, "2天后过期,立即续费", 2);
						if (AuthState.state != null && AuthState.state.copyWritings != null &&
								AuthState.state.copyWritings.size() > 0) {
							for (BossAuthDialogInfo info : AuthState.state.copyWritings) {
								if ("trialJobPayed".equals(info.key)) {
									// A finishing activity or missing user info ends the whole
									// task at the first matching entry, so no later entry shows
									// either.
									if (activity.isFinishing()) {
										return;
									}

									if (BossJobDetailAct.getUserInfo(activity) == null) {
										return;
									}
									new BossAuthTipDialog(activity, info).show();
								}
							}
						}
					}
				}, 1000L);

				// The task dismisses this dialog when it runs about a second later, so the dialog
				// covers the wait.
				activity.showProgressDialog("请稍后");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onFaild(Failed failed) {
		T.ss(failed.error());
	}
}
