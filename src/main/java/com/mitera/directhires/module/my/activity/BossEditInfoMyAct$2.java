/*
 * Callback for a save request from the edit-info activity. Parsing turns the reply into a
 * one-element array. On success, onComplete writes the chosen company kind into the boss, saves
 * the user, runs the activity's save-success and refresh steps, and reloads the logged-in user. It
 * also asks the boss home to refresh when the refreshHome flag, fixed at construction, is set.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.fragment.boss.event.BossHomeRefreshEvent;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BossEditInfoMyAct$2 extends RequestCallback {
    final BossEditInfoMyAct activity;
    final boolean refreshHome;

    BossEditInfoMyAct$2(BossEditInfoMyAct act, boolean refreshHome) {
        activity = act;
        this.refreshHome = refreshHome;
    }

    protected Object[] onParseByChildThread(JSONObject json, String checksum) throws JSONException, AutoLoginException {
        if (json == null)
            return null;
        Request.RequestMessage data = Request.parseMessage(json);
        // Both branches return the same one-element array, so onComplete's length check passes
        // whenever the body was non-null.
        if (data != null)
            return (new Object[]{
                data
            });
        return (new Object[]{
            data
        });
    }

    protected void onComplete(Object... objs) {
        // Returns early when the activity is null or finishing, or when its content view is null,
        // so no views are touched.
        if (activity == null || activity.isFinishing())
            return;
        if (BossEditInfoMyAct.getContentView(activity) == null) {
            return;
        }
        if (objs != null && objs.length == 1 && Request.isSuccess((Request.RequestMessage) objs[0])) {
            // A company kind of -1 leaves the boss's stored companyKind unchanged.
            if (BossEditInfoMyAct.getCompanyKind(activity) != -1 && BossEditInfoMyAct.getUserBoss(activity) != null)
                BossEditInfoMyAct.getUserBoss(activity).companyKind = BossEditInfoMyAct.getCompanyKind(activity);
            BossEditInfoMyAct.getUser(activity).save();
            BossEditInfoMyAct.onSaveSuccess(activity);
            BossEditInfoMyAct.refreshViews(activity);
            // Replaces the activity's user with the login user for the session uid, then takes its
            // boss from that user only if the user is non-null.
            BossEditInfoMyAct.setUser(activity, UserBean.getLoginUser(UserSession.getUid().longValue()));
            if (BossEditInfoMyAct.getUser(activity) != null)
                BossEditInfoMyAct.setUserBoss(activity, BossEditInfoMyAct.getUser(activity).userBoss);
            if (refreshHome)
                EventBus.getDefault().post(new BossHomeRefreshEvent());
        }
    }

    /**
     * Failures are ignored: nothing is saved or shown.
     */
    protected void onFaild(Failed err) {
    }
}
