package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;
import android.view.View;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.my.entity.JobDescInfo;
import com.mitera.directhires.module.my.entity.JobDescResponse;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a full job description and decides whether mTvViewFull is shown. The parse step reads
 * the raw body into a JobDescResponse with Gson. onComplete shows the button and stores the text
 * in mFullJobDesc only when the reply succeeds with a non-empty jobDesc.
 */
class BossEditOrAddJobAct$8 extends RequestCallback {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$8(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    protected void onComplete(Object... ob) {
	    // A null array, or one not of length 2, hides the button.
	    if (ob == null || ob.length != 2) {
            activity.mTvViewFull.setVisibility(View.GONE);
            return;
        }
        Request.RequestMessage msg = (Request.RequestMessage) ob[0];
        // An unsuccessful message, or a null response, leaves the button's visibility as it was.
        if (Request.isSuccess(msg)) {
            JobDescResponse resp = (JobDescResponse) ob[1];
            if (resp != null) {
                JobDescInfo result = resp.result;
                if (result != null) {
	                if (TextUtils.isEmpty(result.jobDesc)) {
                        activity.mTvViewFull.setVisibility(View.GONE);

	                } else {
                        // The text is stored before the button becomes visible, so it is set
                        // whenever the button shows.
                        activity.mFullJobDesc = result.jobDesc;
                        activity.mTvViewFull.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.mTvViewFull.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    protected Object[] onParseByChildThread(JSONObject json, String oriStr)
            throws JSONException, AutoLoginException {
        if (json == null) {
            return null;
        }

        Request.RequestMessage msg = Request.parseMessage(json);
        if (msg != null) {
            // When a message is present, -1 fills the response slot in place of a JobDescResponse.
            return new Object[] { msg, -1 };
        }
        // Gson reads the whole raw string, not the already-parsed json object.
        JobDescResponse resp = GsonHolder.getGson().fromJson(oriStr, JobDescResponse.class);
        return new Object[] { msg, resp};
    }
    @Override
    protected void onFaild(Failed failed) {
        // A failed request hides the button, the same as an empty description.
        activity.mTvViewFull.setVisibility(View.GONE);

    }
};
