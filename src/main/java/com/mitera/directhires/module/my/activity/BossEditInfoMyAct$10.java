/*
 * Request callback for the edit-info activity. Its parse step runs off the main thread and wraps
 * the parsed server message with -1 in a two-element array. Its failure handler shows the error
 * text as a toast, and onComplete does nothing with the result.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossEditInfoMyAct$10 extends RequestCallback {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$10(BossEditInfoMyAct bossEditInfoMyAct) {
        activity = bossEditInfoMyAct;
    }

    protected Object[] onParseByChildThread(JSONObject json, String checksum) throws JSONException, AutoLoginException {
        // A null body yields null instead of an array.
        if (json == null) {
            return null;
        }
        Request.RequestMessage data = Request.parseMessage(json);
        if (data != null) {
            return new Object[]{data, Integer.valueOf(-1)};
        }

        // A message that does not parse still returns a two-element array, holding two nulls.
        return new Object[]{null, null};
    }

    protected void onFaild(Failed err) {
        T.ss(err.error());
    }

    protected void onComplete(Object... objs) {
    }
}
