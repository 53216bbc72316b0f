/*
 * Handles the server reply that saves the boss role. The reply is parsed on a worker thread: an
 * error message ends parsing early. Otherwise the session role is set to BOSS, written onto the
 * stored login user (a new UserBean if none exists), and the user is saved. Completion hands
 * control to BossRegistBaseAct.afterRoleSaved. Failure shows the error and closes the progress
 * dialog.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossRegistBaseAct$2 extends RequestCallback {
    final BossRegistBaseAct activity;

    BossRegistBaseAct$2(BossRegistBaseAct activity) {
        this.activity = activity;

    }

    @Override
    protected void onComplete(Object... params) {
        BossRegistBaseAct.afterRoleSaved(this.activity);
    }

    protected void onFaild(Failed failed) {
        T.ss(failed.error());
        this.activity.dismissProgressDialog();
    }

    protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
        // A null body gives a null result, and the user record is not touched.
        if (json == null) {
            return null;
        }

        // A server error message stops parsing here, so neither the role nor the user is changed.
        Request.RequestMessage message = Request.parseErrorMessage(json);
        if (message != null) {
            return new Object[]{message, null};
        }

        UserBean info = UserBean.getLoginUser(UserSession.getUid());
        if (info == null) {
            info = new UserBean();
        }

        // The session role is set before it is read back, so identity is stored as BOSS.
        UserSession.setRole(ROLE.BOSS);
        info.identity = UserSession.getRole();
        return new Object[]{message, info.save()};
    }

}
