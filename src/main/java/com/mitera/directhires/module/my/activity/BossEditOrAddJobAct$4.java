/*
 * Handles a reply carrying tCount. The parse step returns the message and the count. On success,
 * onComplete passes the count to onTCountLoaded, but only when the activity is not finishing and
 * the edit type is 1.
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

class BossEditOrAddJobAct$4 extends RequestCallback {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$4(final BossEditOrAddJobAct act) {
		activity = act;
	}

	    @Override
	    protected void onComplete(Object... results) {
	        // Any array other than exactly two elements is treated like a lost connection, so both
	        // parse branches must keep the length at 2.
	        if (results == null || results.length != 2) {
	            T.ss("网络连接异常，数据提交失败");
	            return;
	        }
	        Request.RequestMessage msg = (Request.RequestMessage) results[0];
	        if (Request.isSuccess(msg)) {
                int resumeCount = (int) results[1];
                // Nothing is updated on a finishing activity.
                if (activity.isFinishing()) {
                    return;
                }
                // For any edit type other than 1, the count is fetched but not used.
                if (BossEditOrAddJobAct.getEditType(activity) == 1) {
                    BossEditOrAddJobAct.onTCountLoaded(activity, resumeCount);
                }
            }
	    }

    @Override
    protected Object[] onParseByChildThread(JSONObject json, String oriStr)
            throws JSONException, AutoLoginException, MException {
        if (json == null) {
            return null;
        }
        Request.RequestMessage msg = Request.parseMessage(json);
        if (msg != null) {
            // The 0 placeholder keeps the array at two elements when a message is present.
            return new Object[] {msg, 0};
        }
        // A missing tCount gives 0.
        int tCount = json.optInt("tCount");
        return new Object[] {msg, tCount};
    }
	    @Override
	    protected void onFaild(Failed failed) {
            T.ss(failed.error());

	    }
};
