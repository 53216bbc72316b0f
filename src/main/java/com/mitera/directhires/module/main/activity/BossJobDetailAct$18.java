/*
 * Request callback whose parse step, run off the main thread, returns null for no JSON, the parsed
 * message with -1 when one exists, or a two-slot array of nulls otherwise. The completion handler
 * ignores that result; failures pass their error text to T.ss.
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

class BossJobDetailAct$18 extends RequestCallback {
	final BossJobDetailAct activity;

BossJobDetailAct$18(BossJobDetailAct activity) {
	this.activity = activity;
}

protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
		if (json == null) return null;
		RequestMessage requestMessage = Request.parseMessage(json);
		if (requestMessage != null) {
			return new Object[]{requestMessage, -1};
		}
		return new Object[2];
	}

@Override
protected void onComplete(Object... data) {
	}

	protected void onFaild(Failed failed) {
		T.ss(failed.error());
	}
}
