/*
 * Handles the boss-group request for HRMomentAct. onParseByChildThread runs off the UI thread and
 * turns the response into a result array. onComplete then shows the group and switches the loading
 * view to content, or switches it to its error state.
 */
package com.mitera.directhires.module.hrmoment;

import com.google.gson.Gson;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.ResBossGroup;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class HRMomentAct$1 extends RequestCallback {
    final/* synthetic */ HRMomentAct activity;

    HRMomentAct$1(HRMomentAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onComplete(Object... results) {
        // A null loadingView means the activity's views were unbound, so the response is dropped
        // without touching the UI.
        if(this.activity.loadingView == null) {
            return;
        }

        // Only a two-element array is treated as a response. A null array or any other length
        // shows the fixed network-error toast and the error view.
        if(results == null || results.length != 2) {
            T.ss("网络连接异常，数据提交失败");
            this.activity.loadingView.showError();
        } else {
            if(Request.isSuccess(((Request.RequestMessage)results[0]))) {
				// The payload is used only when the request message reports success and the second
				// slot really holds a ResBossGroup.
				if (results[1] != null && (results[1] instanceof ResBossGroup)) {
                    HRMomentAct.showBossGroup(this.activity, (ResBossGroup)results[1]);
                    this.activity.loadingView.showContent();
                }
            }

        }
    }

    /**
     * T.ss runs before the null check, so the failure message appears even after the views are
     * unbound.
     */
    protected void onFaild(Failed failed) {
        T.ss(failed.error());
        if(this.activity.loadingView == null) {
            return;
        }

		this.activity.loadingView.showError();
    }

    protected Object[] onParseByChildThread(JSONObject json, String body) throws JSONException,
            AutoLoginException,
            MException {
        if (json == null) {
            return null;
        }

		// Gson parses the full body only when no error message is found. In that branch
		// errorMessage is null, so slot 0 carries null.
		Request.RequestMessage errorMessage = Request.parseErrorMessage(json);
		if (errorMessage != null) {
			return new Object[] {errorMessage, null, null};
		} else {
			return new Object[] {errorMessage, (new Gson()).fromJson(body, ResBossGroup.class)};
		}
    }
}
