/*
 * Parses the server reply for a request whose outcome is otherwise unused: onComplete does
 * nothing, and a failure passes its error text to T.ss.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossSelectShopTypeNewAct$4 extends RequestCallback {
    final BossSelectShopTypeNewAct activity;

    BossSelectShopTypeNewAct$4(BossSelectShopTypeNewAct activity) {
        this.activity = activity;
    }

    protected Object[] onParseByChildThread(JSONObject result, String responseString) throws JSONException, AutoLoginException {
        if (result == null)
            return null;
        Request.RequestMessage message = Request.parseMessage(result);
        // A parsed message comes back paired with -1. When parsing yields null, an array of two
        // nulls is returned, while a null result returns null itself.
        return message != null ? new Object[]{message, Integer.valueOf(-1)} : new Object[]{null, null};
    }

    @Override
    protected void onComplete(Object... data) {
    }

    protected void onFaild(Failed failed) {
        T.ss(failed.error());
    }
}
