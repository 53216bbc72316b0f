/*
 * Matches the job's code against part-time jobs and reports the outcome to a PartSyncListener,
 * with a progress dialog around the request. A named match calls the listener with type 0, stores
 * the part-time code and name on the activity, and attaches a handler to the sync switch. An empty
 * name, or no match object, gives type 1 with code -1 and an empty name.
 */
package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.JobCodeMatchResp;

class BossEditOrAddJobAct$7 extends ApiCallback<JobCodeMatchResp> {
    final PartSyncListener listener;
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$7(final BossEditOrAddJobAct act, final PartSyncListener listener) {
		activity = act;
        this.listener = listener;
	}
    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog("请稍后");
    }

    @Override
    public void onFailed(ErrorReason reason) {
        // On failure the listener is not called, so the sync section keeps its previous state.
        T.ss(reason.getErrReason());
    }

    @Override
    public void onSuccess(ApiData<JobCodeMatchResp> aData) {
		// Once the activity is finishing, the result is dropped, including any listener call.
		if (activity.isFinishing()) {
            return;
        }
        JobCodeMatchResp resp = aData.resp;
        if (resp != null && resp.jobCodeMatch != null) {
            if (!TextUtils.isEmpty(resp.jobCodeMatch.parttimeJobName)) {
                // The listener runs before mPartTimeJobCode and mPartTimeJobName are updated, so
                // inside onResult those fields still hold the previous match.
                listener.onResult(0, resp.jobCodeMatch.parttimeJobCode, resp.jobCodeMatch.parttimeJobName);
                activity.mPartTimeJobCode = resp.jobCodeMatch.parttimeJobCode;
                activity.mPartTimeJobName = resp.jobCodeMatch.parttimeJobName;
                // The switch handler is attached after onResult. Any setChecked call made inside
                // onResult therefore reports no open or close action.
                activity.mSbHidePartJobSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Turning the switch on shows the part-time salary row and pay-type tip;
                        // turning it off hides them. Each change is reported as an action.
                        if (isChecked) {
                            ActionReporter.postAction("part_synchro_open");
                            activity.mClSalaryPart.setVisibility(View.VISIBLE);
                            activity.mTvPartJobPayTypeTip.setVisibility(View.VISIBLE);
                        } else {
                            ActionReporter.postAction("part_synchro_down");
                            activity.mClSalaryPart.setVisibility(View.GONE);
                            activity.mTvPartJobPayTypeTip.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                listener.onResult(1, -1L, "");
            }
        } else if(resp != null && resp.jobCodeMatch == null) {
            listener.onResult(1, -1L, "");
        }
    }

    @Override
    public void handleInChildThread(ApiData<JobCodeMatchResp> apiData) {
    }

    @Override
    public void onComplete() {
        activity.dismissProgressDialog();
    }
};
