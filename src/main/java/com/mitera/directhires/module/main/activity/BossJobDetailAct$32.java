/*
 * Handles the reply that loads the job detail. The parse step returns the parsed message with -1
 * when one exists, otherwise it decodes the whole raw body as JobRes. Completion stops the refresh
 * indicator before anything else, as long as the activity is not finishing. A successful reply is
 * bound to the page with bindJobRes, while an unsuccessful one finishes the activity.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.JobRes;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossJobDetailAct$32 extends RequestCallback {
	final BossJobDetailAct activity;

BossJobDetailAct$32(BossJobDetailAct activity) {
	this.activity = activity;
}

protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException, MException {
		if (json == null) return null;
		RequestMessage requestMessage = Request.parseMessage(json);
		if (requestMessage != null) {
			return new Object[]{requestMessage, -1};
		}
		// Gson decodes raw rather than json, so the JobRes fields map onto the top level of the
		// response body.
		JobRes jobRes = GsonHolder.getGson().fromJson(raw, JobRes.class);
		// The message slot is null here; onComplete passes that null to Request.isSuccess to pick
		// its branch.
		return new Object[]{null, jobRes};
	}

@Override
protected void onComplete(Object... data) {
		if (activity.isFinishing()) return;
		// Stopped first so the spinner ends on every outcome, including a null result.
		BossJobDetailAct.getRefreshLayout(activity).setRefreshing(false);
		if (data == null) {
			// In load-more mode, a null reply shows the loading view's error. Any parsed reply shows
			// its content and clears the loading flag.
			if (BossJobDetailAct.isLoadMoreMode(activity)) {
				BossJobDetailAct.getLoadingView(activity).showError();
			}
			T.ss("请求失败");
			return;
		}
		// In load-more mode both outcomes restore the loading view's content and clear the loading
		// flag before going on.
		if (Request.isSuccess((RequestMessage) data[0])) {
			if (BossJobDetailAct.isLoadMoreMode(activity)) {
				BossJobDetailAct.getLoadingView(activity).showContent();
				BossJobDetailAct.setLoading(activity, false);
			}
			JobRes res = (JobRes) data[1];
			BossJobDetailAct.bindJobRes(activity, res);
		} else {
			if (BossJobDetailAct.isLoadMoreMode(activity)) {
				BossJobDetailAct.getLoadingView(activity).showContent();
				BossJobDetailAct.setLoading(activity, false);
			}
			// A reply with a message that is not a success closes the screen rather than leaving
			// it without data.
			activity.finish();
		}
	}

	@Override
	protected void onFaild(Failed failed) {
		T.ss(failed.error());
		// On failure the loading view switches to its error state only in load-more mode, but the
		// refresh indicator always stops.
		if (BossJobDetailAct.isLoadMoreMode(activity)) {
			BossJobDetailAct.getLoadingView(activity).showError();
		}
		BossJobDetailAct.getRefreshLayout(activity).setRefreshing(false);
	}
}
