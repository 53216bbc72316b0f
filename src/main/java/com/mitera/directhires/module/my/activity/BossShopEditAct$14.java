/*
 * Callback for a shop field update. The response is turned into a Request.RequestMessage in
 * onParseByChildThread, and onComplete shows a success toast when Request.isSuccess accepts it.
 * When notifyChange is true, a success also posts a BossHomeRefreshEvent on the default EventBus
 * so its subscribers can reload.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.main.fragment.boss.event.BossHomeRefreshEvent;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BossShopEditAct$14 extends RequestCallback {
    final BossShopEditAct activity;

    /**
     * Set by the caller; only true makes a successful update broadcast the refresh event.
     */
    final boolean notifyChange;

    BossShopEditAct$14(BossShopEditAct activity, boolean notifyChange) {
        this.activity = activity;
        this.notifyChange = notifyChange;
    }

    protected void onComplete(Object... params) {
        if (this.activity != null && !this.activity.isFinishing()) {
            // A null tvShopName is the state unbind leaves behind, so returning here keeps the
            // toast off a torn-down screen.
            if (this.activity.tvShopName == null) {
                return;
            }

            // A null obj gives null params and no toast; the cast expects params[0] to be a
            // RequestMessage or null.
            if (params != null && params.length == 1 && Request.isSuccess((Request.RequestMessage) params[0])) {
                T.sl("修改成功！");
                if (notifyChange) {
                    BossHomeRefreshEvent refreshEvent = new BossHomeRefreshEvent();
                    EventBus.getDefault().post(refreshEvent);
                }
            }

        }
    }

    protected void onFaild(Failed e) {

    }

    protected Object[] onParseByChildThread(JSONObject obj, String resp) throws JSONException, AutoLoginException {
        if (obj == null) {
            return null;
        } else {
            Request.RequestMessage bean = Request.parseMessage(obj);
            if (bean != null) {
                return new Object[]{bean};
            }
            return new Object[]{bean};
        }
    }
}
