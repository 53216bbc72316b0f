/*
 * Updates HRMomentAct's share-progress label after a share request completes. The response body is
 * ignored.
 */
package com.mitera.directhires.module.hrmoment;

import android.widget.TextView;

import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.json.JSONException;
import org.json.JSONObject;

class HRMomentAct$2 extends RequestCallback {
    final /* synthetic */ HRMomentAct activity;

    HRMomentAct$2(HRMomentAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onComplete(Object... results) {
        // Skips the update once the activity's views are unbound, and stops counting once
        // shareCount reaches 10.
        if (this.activity.tvShareCount != null) {
            if (this.activity.shareCount >= 10) {
                return;
            }

            TextView tvShareCount = this.activity.tvShareCount;
            StringBuilder builder = new StringBuilder();
            builder.append("(");
            // shareCount is incremented in place before display. With shareCount 3 and shareTotal
            // 10, the label reads "(4/10)" and the activity's count becomes 4.
            builder.append(++this.activity.shareCount);
            builder.append("/");
            builder.append(this.activity.shareTotal);
            builder.append(")");
            tvShareCount.setText(builder.toString());
        }
    }

    /**
     * Failures leave both the counter and the label unchanged.
     */
    protected void onFaild(Failed failed) {
    }

    protected Object[] onParseByChildThread(JSONObject json, String body) throws JSONException,
            AutoLoginException,
            MException {
        return null;
    }
}
