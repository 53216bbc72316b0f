package com.mitera.directhires.module.secondemploy.model;

import android.app.Activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.secondemploy.SecondEmployPayAct;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONObject;

/**
 * Re-hiring of a job: uses one of the boss's re-hiring cards on it, or opens the pay screen when the
 * boss has none left.
 */
public class SecondEmployModel {

    /** Told how a re-hiring request ended. */
    public interface JobSelectListener {
        void onSuccess();

        void onFail();
    }

    private final Activity activity;

    public SecondEmployModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses a re-hiring card on the job. When the server answers that no card is left
     * (canEmploy 0), the pay screen opens instead.
     */
    public void requestSecondEmploy(final JobSelectListener listener, final Job job, long lid, final String couponId,
                                    final int source, final String from) {
        Params params = new Params();
        params.put("jobId", String.valueOf(job.jobId));
        String url = ApiConfig.api("secondemploy/use");
        new Request("SecondEmployModel").post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws org.json.JSONException, com.monch.lbase.net.AutoLoginException {
                return new Object[]{Request.parseErrorMessage(json), json == null ? 1 : json.optInt("canEmploy", 1)};
            }

            @Override
            protected void onComplete(Object... results) {
                Request.RequestMessage message = (Request.RequestMessage) results[0];
                if (message != null) {
                    T.ss(message.message);
                    if (listener != null) {
                        listener.onFail();
                    }
                } else if ((Integer) results[1] == 0) {
                    startPay(listener, job, lid, couponId, source, from);
                } else if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Puts the job among the recommended ones with a re-hiring card; the same request as
     * {@link #requestSecondEmploy}.
     */
    public void recommendJob(JobSelectListener listener, Job job, long lid, String couponId, int source, String from) {
        requestSecondEmploy(listener, job, lid, couponId, source, from);
    }

    /**
     * Opens the pay screen for re-hiring the job.
     */
    public void startPay(JobSelectListener listener, Job job, long lid, String couponId, int source, String from) {
        SecondEmployPayAct.start(activity, job, lid < 0 ? "" : String.valueOf(lid), couponId, source, from);
    }
}
