/*
 * Handles the reply to publishing a job from this screen. The parse step reads jobId, status and
 * salaryDesc from the raw JSON body into the result array, and writes the share texts, links and
 * flags directly onto the activity. onComplete always dismisses the progress dialog first. For a
 * successful reply it then asks the activity's checkPublishResult. If that returns true, a
 * contacts refresh event is posted and the screen stays open; otherwise the publish-success
 * handling runs and the screen closes.
 */
package com.mitera.directhires.module.job.activity;

import android.text.TextUtils;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.contacts.event.ContactsRefreshEvent2;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class BossPubFirstJobDescAct$5 extends RequestCallback
{

    final BossPubFirstJobDescAct activity;

    @Override
    protected void onComplete(Object... params)
    {
        activity.dismissProgressDialog();
        // A null array or an unsuccessful message stops here, after the dialog has already been
        // dismissed.
        if (params == null || !Request.isSuccess((Request.RequestMessage)params[0]))
            return;
        int jobId;
        String salaryDesc;
        int status;
        // Missing trailing entries fall back to jobId 0, an empty salaryDesc and status 0.
        if (params.length >= 2)
            jobId = ((Integer)params[1]).intValue();
        else
            jobId = 0;
        if (params.length >= 3)
            salaryDesc = (String)params[2];
        else
            salaryDesc = "";
        status = 0;
        if (params.length >= 4)
            status = ((Integer)params[3]).intValue();
        if (BossPubFirstJobDescAct.checkPublishResult(activity, jobId, status, salaryDesc))
        {
            ContactsRefreshEvent2 event = new ContactsRefreshEvent2();
            event.refresh = true;
            EventBus.getDefault().post(event);
            return;
        } else
        {
            BossPubFirstJobDescAct.onPublishSuccess(activity, jobId);
            activity.finish();
            return;
        }
    }

    /**
     * A failure only removes the dialog and leaves the activity open.
     */
    protected void onFaild(Failed failed)
    {
        activity.dismissProgressDialog();
    }

    // Result: {message, jobId, salaryDesc, status, false}
    protected Object[] onParseByChildThread(JSONObject jsonObject, String raw)
        throws JSONException, AutoLoginException
    {
        if (jsonObject == null)
            return null;
        Request.RequestMessage message = Request.parseErrorMessage(jsonObject);
        // An error reply carries only the message and a null second slot.
        if (message != null)
            return (new Object[] {
                message, null
            });
        int status;
        int jobId;
        String salaryDesc;
        if (!TextUtils.isEmpty(raw))
        {
            // The raw body is parsed again as its own JSONObject. optInt and optString give 0 and
            // "" for absent keys, so a reply without jobId reads as job 0.
            JSONObject data = new JSONObject(raw);
            jobId = data.optInt("jobId");
            status = data.optInt("status");
            salaryDesc = data.optString("salaryDesc");
            // These share and flag values reach the activity here rather than through the returned
            // array, so they are already set when onComplete receives the result.
            activity.mSmsShareContent = data.optString("sms_share_content");
            activity.mWapShareImage = data.optString("wap_share_image");
            activity.mWapShareUrl = data.optString("wap_share_url");
            activity.mWapShareRedirectUrl = data.optString("wap_share_redirect_url");
            activity.mWapShareContentUrl = data.optString("wap_share_content_url");
            activity.mWapShareTitle = data.optString("wap_share_title");
            activity.mWapShareContent = data.optString("wap_share_content");
            activity.mAction = data.optString("action");
            activity.mIsBoomJob = data.optBoolean("isBoomJob", false);
            activity.mIsNewUser = data.optBoolean("isNewUser", false);
            activity.mIsTrailJob = data.optBoolean("isTrailJob", false);
            activity.mIsFlashEmployShow = data.optInt("isFlashEmployShow", 0);
            data.optString("copyWriting");
            activity.mTipMsg = data.optString("tipMsg");
        } else
        {
            // An empty body gives the same defaults that onComplete uses for missing entries.
            status = 0;
            jobId = 0;
            salaryDesc = "";
        }
        return (new Object[] {
            message, Integer.valueOf(jobId), salaryDesc, Integer.valueOf(status), Boolean.valueOf(false)
        });
    }

    BossPubFirstJobDescAct$5(BossPubFirstJobDescAct activity)
    {
        super();
        this.activity = activity;
    }
}
