/*
 * Handles the reply to a job-deletion request. onParseByChildThread turns the JSON into a result
 * array. On success, onComplete removes the job from the cached login user's published list, saves
 * the user, reports the change and posts a JobHolder on the EventBus. It then closes the activity
 * with RESULT_OK and a del extra.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.jobselect.JobHolder;
import com.mitera.directhires.exception.EventTracker;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossEditOrAddJobAct$10 extends RequestCallback {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$10(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    protected void onComplete(Object... results) {
        // A null array comes from the parse step when the JSON itself was null. It only shows a
        // message, and nothing else is done.
        if (results == null) {
           T.ss("网络连接异常，数据提交失败");
            return;
        }
        // The tracking event fires for every non-null reply, before success is checked, so failed
        // deletions are counted too.
        EventTracker.track("F3_b_delete_job", null, null);
        Request.RequestMessage msg = (Request.RequestMessage) results[0];
        if (Request.isSuccess(msg)) {
            UserBean user = UserBean.getLoginUser(UserSession.getUid());
            if (user != null) {
	            if (user.userBoss != null && user.userBoss.pubJobList != null && user.userBoss.pubJobList.size() > 0){
		            for (int i = 0; i < user.userBoss.pubJobList.size(); i++) {
			            // Entries are matched by job id against the activity's current job.
			            if (user.userBoss.pubJobList.get(i).getJobId() == BossEditOrAddJobAct.getJob(activity).getJobId()) {
				            user.userBoss.pubJobList.remove(i);
			            }
		            }
                }
                // The user is saved even when there was no list to edit.
                user.save();
            }

            // Reports the change with the value 2 and the job's shop id. The same 2 is written
            // into the job's status below.
            ActionTracker.getInstance().onJobChanged(activity, 2, -1L, BossEditOrAddJobAct.getJob(activity).userBossShopId);

            JobHolder jobHolder = new JobHolder();
            // The status is changed on the activity's own job before posting, so EventBus
            // subscribers receive the job with status 2.
            BossEditOrAddJobAct.getJob(activity).setStatus(2);
            jobHolder.job = BossEditOrAddJobAct.getJob(activity);
            org.greenrobot.eventbus.EventBus.getDefault().post(jobHolder);
            T.ss("职位删除成功");
            Intent intent = new Intent();
            // The del extra lets the caller tell a deletion apart from other RESULT_OK returns.
            intent.putExtra("del", "del");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    protected Object[] onParseByChildThread(JSONObject json, String oriStr)
            throws JSONException, AutoLoginException {
        if (json == null) {
            return null;
        }
        // When parseMessage yields a message, the array carries it plus a null slot. Otherwise it
        // holds only that null message, and onComplete passes it to Request.isSuccess.
        Request.RequestMessage msg = Request.parseMessage(json);
        if (msg != null) {
            return new Object[] { msg, null };
        }
        return new Object[] { msg };
    }

    /**
     * Failures are ignored here. No message is shown and the activity stays open.
     */
    @Override
    protected void onFaild(Failed failed) {
    }
};
