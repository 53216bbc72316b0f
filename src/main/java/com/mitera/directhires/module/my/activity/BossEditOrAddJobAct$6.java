/*
 * Callback for a request whose reply is checked only for a message. onComplete ignores the
 * results, and a failure passes failed.error() to T.ss.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossEditOrAddJobAct$6 extends RequestCallback {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$6(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    protected void onComplete(Object... ob) {
    }

    @Override
    protected Object[] onParseByChildThread(JSONObject json, String oriStr)
            throws JSONException, AutoLoginException, MException {
        if (json == null) {
            return null;
        }
        Request.RequestMessage msg = Request.parseMessage(json);
        // A message gives a two-element array with a 0 placeholder. Otherwise the array holds only
        // that null message.
        if (msg != null) {
            return new Object[] {msg, 0};
        }
        return new Object[] {msg};
    }
    @Override
    protected void onFaild(Failed failed) {
        T.ss(failed.error());

    }
};
