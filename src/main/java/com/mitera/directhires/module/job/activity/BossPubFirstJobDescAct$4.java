/*
 * Handles the reply to a request for a job-description template and shows or hides the template
 * link for the current job type. The parse step returns either the parsed error message with -1,
 * or a null message with a JobDescResponse that Gson builds from the raw body. onComplete stores a
 * non-empty template text in the activity's full- or part-time field and shows the matching link.
 * An empty text, a null result, a wrongly sized parameter array or a failed request hides that
 * link instead.
 */
package com.mitera.directhires.module.job.activity;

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

class BossPubFirstJobDescAct$4 extends RequestCallback
{

    final BossPubFirstJobDescAct activity;

    // Job type 1 is the full-time form, 2 the part-time form.
    @Override
    protected void onComplete(Object... params)
    {
        // Only a two-element array is read. Any other shape, including null, falls through to the
        // hiding code at the end.
        if (params != null && params.length == 2)
        {
            // An unsuccessful message, or a null response, returns without changing any
            // visibility.
            if (Request.isSuccess((Request.RequestMessage)params[0]))
            {
                JobDescResponse response = (JobDescResponse)params[1];
                if (response != null)
                {
                    JobDescInfo result = response.result;
                    if (result != null)
                    {
                        // INVISIBLE keeps the layout space.
                        // Job types other than 1 or 2 change nothing here.
                        if (TextUtils.isEmpty(result.jobDesc))
                        {
                            if (BossPubFirstJobDescAct.getJobType(activity) == 1)
                                activity.mTvJobTemplateFull.setVisibility(View.INVISIBLE);
                            else
                            if (BossPubFirstJobDescAct.getJobType(activity) == 2)
                                activity.mTvJobTemplatePart.setVisibility(View.INVISIBLE);
                        } else
                        if (BossPubFirstJobDescAct.getJobType(activity) == 1)
                        {
                            activity.mFullTemplateDesc = result.jobDesc;
                            activity.mTvJobTemplateFull.setVisibility(View.VISIBLE);
                        } else
                        if (BossPubFirstJobDescAct.getJobType(activity) == 2)
                        {
                            activity.mPartTemplateDesc = result.jobDesc;
                            activity.mTvJobTemplatePart.setVisibility(View.VISIBLE);
                        }
                    } else
                    if (BossPubFirstJobDescAct.getJobType(activity) == 1)
                        activity.mTvJobTemplateFull.setVisibility(View.INVISIBLE);
                    else
                    if (BossPubFirstJobDescAct.getJobType(activity) == 2)
                        activity.mTvJobTemplatePart.setVisibility(View.INVISIBLE);
                }
            }
            return;
        }
        if (BossPubFirstJobDescAct.getJobType(activity) == 1)
            activity.mTvJobTemplateFull.setVisibility(View.INVISIBLE);
        else
        if (BossPubFirstJobDescAct.getJobType(activity) == 2)
            activity.mTvJobTemplatePart.setVisibility(View.INVISIBLE);
    }

    /**
     * A request failure hides the link for the current job type, the same as a wrongly shaped
     * result.
     */
    protected void onFaild(Failed failed)
    {
        if (BossPubFirstJobDescAct.getJobType(activity) == 1)
            activity.mTvJobTemplateFull.setVisibility(View.INVISIBLE);
        else
        if (BossPubFirstJobDescAct.getJobType(activity) == 2)
            activity.mTvJobTemplatePart.setVisibility(View.INVISIBLE);
    }

    protected Object[] onParseByChildThread(JSONObject jsonObject, String raw)
        throws JSONException, AutoLoginException
    {
        // Without a JSON object there is nothing to parse, and null is returned.
        if (jsonObject == null)
        {
            return null;
        } else
        {
            // A null message means no error was found in the body, so the raw text is
            // deserialised. Otherwise the second slot holds -1 instead of a response.
            Request.RequestMessage message = Request.parseErrorMessage(jsonObject);
            return message == null ? (new Object[] {
                message, GsonHolder.getGson().fromJson(raw, JobDescResponse.class)
            }) : (new Object[] {
                message, Integer.valueOf(-1)
            });
        }
    }

    BossPubFirstJobDescAct$4(BossPubFirstJobDescAct activity)
    {
        super();
        this.activity = activity;
    }
}
