/*
 * Checks a payment's trade state and reports it to the activity. With a parsed message, the parse
 * step returns it together with the JSON. Otherwise it returns the tradeState field read from the
 * raw body, or an empty string when the body is empty. Completion calls onPayResult(0) only when
 * that value is SUCCESS and onPayResult(1) otherwise; failures do nothing.
 */
package com.mitera.directhires.module.main.activity;

import android.text.TextUtils;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.json.JSONException;
import org.json.JSONObject;

class BossJobDetailAct$26 extends RequestCallback {
	final BossJobDetailAct activity;

BossJobDetailAct$26(BossJobDetailAct activity) {
	this.activity = activity;
}

protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
		if (json == null) return null;
		RequestMessage requestMessage = Request.parseMessage(json);
		if (requestMessage != null) {
			return new Object[]{requestMessage, json};
		}

		String tradeState = "";
		if(!TextUtils.isEmpty(raw)) {
			JSONObject jo = new JSONObject(raw);
			tradeState = jo.optString("tradeState");
		}
		return new Object[]{requestMessage, tradeState};
	}

@Override
protected void onComplete(Object... data) {
		// Example: a body whose tradeState is SUCCESS gives 0; any other value, a missing field or
		// no result at all gives 1.
		String tradeStatus = data == null ? "" : data[1].toString();

		if (tradeStatus.equals("SUCCESS")) {
			activity.onPayResult(0);
		} else {
			activity.onPayResult(1);
		}
	}

	@Override
	protected void onFaild(Failed failed) {
	}
}
