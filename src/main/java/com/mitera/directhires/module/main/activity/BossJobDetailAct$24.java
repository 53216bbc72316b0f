/*
 * Handles the reply to deleting the shown job. On success it removes the job from the logged-in
 * boss's stored pubJobList by id and saves the user. It then sets the job's status to 2, posts it
 * inside a JobHolder on EventBus and finishes the activity. A null result passes a network error
 * text to T.ss; an unsuccessful message or a failure does nothing.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.jobselect.JobHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossJobDetailAct$24 extends RequestCallback {
	final BossJobDetailAct activity;

BossJobDetailAct$24(BossJobDetailAct activity) {
	this.activity = activity;
}

protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
		if (json == null) return null;
		RequestMessage requestMessage = Request.parseMessage(json);
		if (requestMessage != null) {
			// With a parsed message the array has a second null slot; without one it holds only
			// the null message.
			return new Object[]{requestMessage, null};
		}
		return new Object[]{requestMessage};
	}

@Override
protected void onComplete(Object... data) {
		if (data == null) {
			T.ss("网络连接异常，数据提交失败");
			return;
		}

		if (Request.isSuccess((RequestMessage) data[0])) {

			UserBean user = UserBean.getLoginUser(UserSession.getUid());
			if (user != null) {
				if (user.userBoss != null &&
						user.userBoss.pubJobList != null &&
						user.userBoss.pubJobList.size() > 0) {
					// Entries are matched by getJobId, not by reference, so a stored copy of this
					// job is found too.
					for (int i = 0; i < user.userBoss.pubJobList.size(); i++) {
						if (user.userBoss.pubJobList.get(i).getJobId() == activity.job.getJobId()) {
							user.userBoss.pubJobList.remove(i);
						}
					}
				}
				// save runs for any logged-in user, even when the list was missing or empty.
				user.save();
			}

			JobHolder job = new JobHolder();
			// The status is set on the activity's own job object before posting, so subscribers
			// receive it already carrying status 2.
			activity.job.setStatus(2);
			job.job = activity.job;
			org.greenrobot.eventbus.EventBus.getDefault().post(job);
			T.ss("职位删除成功");
			Intent intent = new Intent();
			intent.putExtra("del", "del");

			activity.finish();
		}
	}

	@Override
	protected void onFaild(Failed failed) {

	}
}
