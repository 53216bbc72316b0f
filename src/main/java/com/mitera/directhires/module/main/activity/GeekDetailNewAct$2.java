/*
 * Callback for the request that toggles whether the boss has collected this geek. The parse step
 * reads the reply message and the bossFollowGeekCount field from the JSON. On a successful reply,
 * onComplete flips the activity's collected flag, adjusts and saves the logged-in boss's local
 * follow count by one, shows a toast and updates the collect view.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.jobselect.JobStub;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class GeekDetailNewAct$2 extends RequestCallback {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$2(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException, MException {
        if (json == null) {
            return null;
        }
        RequestMessage msg = Request.parseMessage(json);
        // optInt yields 0 when bossFollowGeekCount is absent or not a number, so a missing field
        // gives 0 rather than an exception.
        int followCount = json.optInt("bossFollowGeekCount");
        // A parsed message is returned alone; the follow count is paired only with a null message.
        if (msg != null) {
            return new Object[]{msg};
        }
        return new Object[]{msg, Integer.valueOf(followCount)};
    }

    @Override
    protected void onComplete(Object... results) {
        // A null result, which the parse step returns for a null JSON body, shows a network-error
        // toast and changes nothing.
        if (results == null) {
            T.ss("网络连接异常，数据提交失败");
        } else if (!this.activity.isFinishing()) {
            // A reply that Request.isSuccess rejects leaves the flag and the saved count unchanged
            // and shows nothing.
            if (Request.isSuccess((RequestMessage) results[0])) {
                // The flag is flipped first, so the test below reads the new state: a geek that
                // was collected is now uncollected and takes this first branch.
                GeekDetailNewAct.setCollected(this.activity, !GeekDetailNewAct.isCollected(this.activity));
                if (!GeekDetailNewAct.isCollected(this.activity)) {
                    UserBean user = UserBean.getLoginUser(UserSession.getUid());
                    if (!(user == null || user.userBoss == null)) {
                        // Keeps the locally saved count in step, for example 5 becomes 4 on
                        // uncollect and 6 on collect, and persists it; skipped when no logged-in
                        // user with boss data is stored.
                        user.userBoss.bossFollowGeekCount = user.userBoss.bossFollowGeekCount - 1;
                        user.save();
                    }
                    T.ss("取消收藏");
                    GeekDetailNewAct.updateCollectView(this.activity, false, Integer.parseInt(results[1].toString()));
                    // Only the uncollect path posts a JobStub on the default EventBus for
                    // subscribers elsewhere.
                    EventBus.getDefault().post(new JobStub());
                    return;
                }
                UserBean user = UserBean.getLoginUser(UserSession.getUid());
                if (!(user == null || user.userBoss == null)) {
                    user.userBoss.bossFollowGeekCount = user.userBoss.bossFollowGeekCount + 1;
                    user.save();
                }
                T.ss("收藏成功");
                // The collect path passes 0 as the count argument.
                GeekDetailNewAct.updateCollectView(this.activity, true, 0);
            }
        }
    }

    protected void onFaild(Failed res) {
        T.ss(res.error());
    }
}
