/*
 * Request callback that parses the server reply into a RequestMessage and shows a toast when the
 * request fails. onComplete does nothing, so a parsed reply has no visible effect.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class GeekDetailNewAct$16 extends RequestCallback {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$16(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
        // A null JSON body produces null results, not an array.
        if (json == null) {
            return null;
        }
        RequestMessage msg = Request.parseMessage(json);
        // The results hold the message and -1 when parsing yields a message, and two nulls
        // otherwise.
        return msg != null ? new Object[]{msg, Integer.valueOf(-1)} : new Object[]{null, null};
    }

    @Override
    protected void onComplete(Object... results) {
    }

    protected void onFaild(Failed res) {
        T.ss(res.error());
    }
}
