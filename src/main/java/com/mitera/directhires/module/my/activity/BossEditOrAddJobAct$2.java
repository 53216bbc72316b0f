/*
 * Handles the reply to publishing or saving a job. The parse step reads id, status, salary text,
 * share fields, flags and boss-auth dialog text from the raw body, writing most of them straight
 * into activity fields. onComplete dismisses the progress dialog and, on success, stores the job
 * id and passes id, status and salary text to handlePublishResult. A true result posts a
 * ContactsRefreshEvent2 with refresh set; a false result calls onPublishFinished.
 */
package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.contacts.event.ContactsRefreshEvent2;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.json.JSONException;
import org.json.JSONObject;

class BossEditOrAddJobAct$2 extends RequestCallback {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$2(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    protected void onComplete(Object... results) {
        activity.dismissProgressDialog();
        // A null array comes from a null JSON reply. Apart from dismissing the dialog, nothing
        // happens.
        if (results == null) {
            return;
        }

        Request.RequestMessage msg = (Request.RequestMessage) results[0];
        if (Request.isSuccess(msg)) {
            int jobId = 0;
            String salaryDesc = "";
            int status = 0;

            // Each length check falls back to the defaults of 0, an empty string and 0 when the
            // array is shorter.
            if (results.length >= 2)
                jobId = (int) results[1];
            if (results.length >= 3)
                salaryDesc = (String) results[2];
            if (results.length >= 4)
                status = (int) results[3];

            // The id is stored as a string before the result is handled, so both branches below
            // run with it already set.
            BossEditOrAddJobAct.setJobId(activity, String.valueOf(jobId));
            if (BossEditOrAddJobAct.handlePublishResult(activity, jobId, status, salaryDesc)) {

                // The refresh event is posted only when handlePublishResult returns true.
                ContactsRefreshEvent2 e = new ContactsRefreshEvent2();
                e.refresh = true;
                org.greenrobot.eventbus.EventBus.getDefault().post(e);
            } else {
                BossEditOrAddJobAct.onPublishFinished(activity, jobId);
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
        // When a message is parsed, none of the body fields are read, and the activity fields keep
        // their previous values.
        if (msg != null) {
            return new Object[] { msg, null };
        }
        int jobId = 0;
        String salaryDesc = "";
        int status = 0;

        // An empty body keeps the defaults, leaves the share and flag fields untouched, and skips
        // resetPartJobSync.
        if (!TextUtils.isEmpty(oriStr)) {
            // The raw string is parsed again here, rather than reading from the json parameter.
            JSONObject jsonObject = new JSONObject(oriStr);

            BossEditOrAddJobAct.resetPartJobSync(activity);
            // With org.json opt calls, a missing key gives 0 for optInt and an empty string for
            // optString. A missing jobId is therefore 0.
            jobId = jsonObject.optInt("jobId");
            status = jsonObject.optInt("status");
            salaryDesc = jsonObject.optString("salaryDesc");
            activity.mSmsShareContent = jsonObject.optString("sms_share_content");
            activity.mWapShareImage = jsonObject.optString("wap_share_image");
            activity.mWapShareUrl = jsonObject.optString("wap_share_url");
            activity.mWapShareRedirectUrl = jsonObject.optString("wap_share_redirect_url");
            activity.mWapShareContentUrl = jsonObject.optString("wap_share_content_url");
            activity.mWapShareTitle = jsonObject.optString("wap_share_title");
            activity.mWapShareContent = jsonObject.optString("wap_share_content");
            activity.mAction = jsonObject.optString("action");
            // The flags default to false and the counts to 0 when their keys are absent.
            activity.mIsBoomJob = jsonObject.optBoolean("isBoomJob", false);
            activity.mIsNewUser = jsonObject.optBoolean("isNewUser", false);
            activity.mIsTrailJob = jsonObject.optBoolean("isTrailJob", false);
            activity.mIsFlashEmployShow = jsonObject.optInt("isFlashEmployShow", 0);
            activity.mRemainingPositionNum = jsonObject.optInt("remainingPositionNum", 0);

            String copyWriting = jsonObject.optString("copyWriting");
            activity.mTipMsg = jsonObject.optString("tipMsg");
            // copyWriting is read as JSON into a BossAuthDialogInfo. An absent key gives an empty
            // string, and Gson returns null for that.
            activity.mBossAuthDialogInfo = GsonHolder.getGson().fromJson(copyWriting, BossAuthDialogInfo.class);

        }

        // The fifth element, false, is never read by onComplete, which uses at most four.
        return new Object[] { msg, jobId, salaryDesc, status, false };
    }

    @Override
    protected void onFaild(Failed failed) {
        // On failure only the progress dialog is closed. No message is shown here.
        activity.dismissProgressDialog();
    }
};
