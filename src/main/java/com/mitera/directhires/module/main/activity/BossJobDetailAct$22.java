/*
 * Handles the reply to a job online or offline request; operation 0 takes the online path and 1
 * the offline path, while flag matters only for non-boom jobs going online. On success it posts a
 * JobSelectState on EventBus, updates the activity's online state, reports the change and may show
 * one follow-up dialog. Then it refreshes the page 1500 ms later. The early returns in either case
 * skip that refresh too.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.bossAuth.dialog.BossAuthTipDialog;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.main.activity.jobselect.JobSelectState;
import com.mitera.directhires.module.my.dialog.SecondEmployOnlineSuccessDialog;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossJobDetailAct$22 extends RequestCallback {
	final BossJobDetailAct activity;
    final int operation;
    final int flag;

BossJobDetailAct$22(BossJobDetailAct activity, int operation, int flag) {
	this.activity = activity;
    this.operation = operation;
    this.flag = flag;
}

/**
 * Returns the parsed message alone when one exists; otherwise the message slot is null and the
 * second slot holds the copyWriting text decoded as BossAuthDialogInfo.
 */
protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException, MException {
		if (json == null) {
			return null;
		}
		RequestMessage requestMessage = Request.parseMessage(json);
		if (requestMessage != null) {
			return new Object[]{requestMessage};
		}
		// optString gives an empty string when copyWriting is absent, and Gson returns null for
		// empty input, so such a reply leaves data[1] null and shows no auth tip.
		return new Object[]{requestMessage, GsonHolder.getGson().fromJson(json.optString("copyWriting"), BossAuthDialogInfo.class)};
	}

@Override
protected void onComplete(Object... data) {
		if (data == null) {
			T.ss("网络连接异常，数据提交失败");
			return;
		}
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Without user info nothing happens, not even the event post or the refresh.
		if (BossJobDetailAct.getUserInfo(activity) == null) {
			return;
		}
		if (Request.isSuccess((RequestMessage) data[0])) {
            // Posted before the switch, so subscribers hear about every successful change, online
            // or offline.
            JobSelectState jobSelectState = new JobSelectState();
            org.greenrobot.eventbus.EventBus.getDefault().post(jobSelectState);

			switch (operation) {
				case 0:
					T.ss("职位上线成功");
					activity.setJobOnline(true);
					// These returns leave the method entirely, so the delayed refresh at the end
					// is skipped as well.
					if (BossJobDetailAct.getJobCopy(activity) == null) {
						return;
					}
					if (BossJobDetailAct.getBossInfo( activity) == null) {
						return;
					}
					BossJobDetailAct.reportJobStatus(activity, 0, BossJobDetailAct.getJobCopy(activity), BossJobDetailAct.getBossInfo( activity));

					// Boom jobs with trial 0 or 1 are handled the same way: the status is updated
					// as boom and the auth tip shown if the reply carried one.
					if (activity.job != null && activity.job.boom == 1 && activity.job.trial ==0) {
						BossJobDetailAct.updateJobStatus(activity, 0, true);
						if (data[1] != null) {
							new BossAuthTipDialog(activity, (BossAuthDialogInfo) data[1]).show();
						}
					} else if (activity.job != null && activity.job.boom == 1 && activity.job.trial ==1) {
						BossJobDetailAct.updateJobStatus(activity, 0, true);
						if (data[1] != null) {
							new BossAuthTipDialog(activity, (BossAuthDialogInfo) data[1]).show();
						}
					} else if (activity.job != null && activity.job.boom == 0 && flag == 0){
						if (data[1] != null) {
							new BossAuthTipDialog(activity, (BossAuthDialogInfo) data[1]).show();
						}else if (activity.job.payCardStatus ==1){
							SecondEmployOnlineSuccessDialog dialog = new SecondEmployOnlineSuccessDialog(activity, activity.job);
							dialog.show();
						} else {
							BossJobDetailAct.showPublishTip(activity);
						}
					}
					// For kind 2 jobs, passes 0 to SP.get().putInt under a key made of
					// part_job_dialog_close_ and the current uid.
					if (activity.job.kind == 2) {
						SP.get().putInt("part_job_dialog_close_" + UserSession.getUid(), 0);
					}
					break;
				case 1:
					T.ss("职位下线成功");
					activity.setJobOnline(false);
					if (BossJobDetailAct.getJobCopy(activity) == null) {
						return;
					}
					if (BossJobDetailAct.getBossInfo( activity) == null) {
						return;
					}
					BossJobDetailAct.reportJobStatus(activity, 1, BossJobDetailAct.getJobCopy(activity), BossJobDetailAct.getBossInfo( activity));
					// Going offline, the last argument follows boom: true for 1, false for 0; any
					// other boom value skips the call.
					if (activity.job != null && activity.job.boom == 1) {
						BossJobDetailAct.updateJobStatus(activity, 1, true);
					} else if (activity.job != null && activity.job.boom == 0){
						BossJobDetailAct.updateJobStatus(activity, 1, false);
					}
					break;
			}

			// tvScore only supplies a view to post on; the refresh runs 1500 ms later on the main
			// thread, after any dialog opened above.
			activity.tvScore.postDelayed(new Runnable() {
				public void run() {
					BossJobDetailAct.refreshPage(activity);
				}
			}, 1500L);
		}
	}

	@Override
	protected void onFaild(Failed failed) {
		T.ss(failed.error());
	}
}
