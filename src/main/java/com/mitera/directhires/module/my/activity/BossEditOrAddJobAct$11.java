/*
 * Receives the list of part-time jobs for the form and sets up the buttons for cycling through
 * that list and clearing it.
 */
package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;
import android.view.View;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.PartTimeJobListResp;

class BossEditOrAddJobAct$11 extends ApiCallback<PartTimeJobListResp> {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$11(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onFailed(ErrorReason reason) {
        // On failure both the change and clear buttons are hidden, after the error reason is
        // passed to T.sl.
        T.sl(reason.getErrReason());
        activity.mTvChangePart.setVisibility(View.GONE);
        activity.mTvClearPart.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ApiData<PartTimeJobListResp> aData) {
        if (aData != null && aData.resp != null && aData.resp.result != null && aData.resp.result.size() > 0) {

            // The list is stored and the index reset to 0, so the first entry becomes the current
            // one.
            activity.mPartTimeJobList = aData.resp.result;
            activity.mPartTimeJobIndex = 0;
            // The description is filled in only when auto-fill is allowed and the job has no
            // description yet, so existing text is never overwritten.
            if (BossEditOrAddJobAct.canAutoFillJobDesc(activity) && TextUtils.isEmpty(BossEditOrAddJobAct.getJob(activity).getJobDescription())) {
                activity.mEtJobDesc.setText(activity.mPartTimeJobList.get(0).jobDesc);
            }
            activity.mTvClearPart.setVisibility(View.VISIBLE);
            // A single entry leaves nothing to change to, so the change button is hidden. With two
            // or more, its visibility is left as it was.
            if (aData.resp.result.size() == 1) {
                activity.mTvChangePart.setVisibility(View.GONE);
            }
        } else {
            // An empty or missing list still shows the clear button. Only the change button is
            // hidden.
            activity.mTvChangePart.setVisibility(View.GONE);
            activity.mTvClearPart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete() {
    }
}
