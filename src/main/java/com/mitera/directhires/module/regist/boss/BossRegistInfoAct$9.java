/*
 * Ends the request that comes before local logout. Parsing on the worker thread only pulls out the
 * server's error message. Both callbacks set RESULT_OK, call UserSession.logout(activity, false),
 * and finish through ActivityLauncher.
 */
package com.mitera.directhires.module.regist.boss;

import android.app.Activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.core.UserSession;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.json.JSONException;
import org.json.JSONObject;

class BossRegistInfoAct$9 extends RequestCallback {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$9(BossRegistInfoAct activity) {
        this.activity = activity;

    }

    /**
     * Success and failure both log out locally and close with Activity.RESULT_OK. A
     * failed server call therefore never blocks logout.
     */
    @Override
    protected void onComplete(Object... params) {
        this.activity.dismissProgressDialog();
        // The result is set before finishing so the caller receives RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK);
        UserSession.logout(this.activity, false);
        ActivityLauncher.finishActivity(this.activity);
    }

    protected void onFaild(Failed failed) {
        this.activity.setResult(Activity.RESULT_OK);
        UserSession.logout(this.activity, false);
        ActivityLauncher.finishActivity(this.activity);
    }

    protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
        // The error message is wrapped in the result, but onComplete never reads params, so the
        // message is not shown.
        return new Object[]{Request.parseErrorMessage(json)};
    }

}
