/*
 * Handles the result of the unlock request. On success it stores the response on the activity,
 * replaces the list when resumeDelivers has entries, and fills in the package section when pack is
 * present. On failure it passes the error reason to T.ss.
 */
package com.mitera.directhires.module.resumesend;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.ResumeDelockResponse;
import net.callback.ApiCallback;

class ResumeDelockPayAct$3 extends ApiCallback<ResumeDelockResponse> {
    final ResumeDelockPayAct activity;

    @Override
    public void onComplete() {
    }

    ResumeDelockPayAct$3(ResumeDelockPayAct resumeDelockPayAct) {
        this.activity = resumeDelockPayAct;
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        // Nothing is passed on when errorReason is null.
        if (errorReason != null) {
            T.ss(errorReason.getErrReason());
        }
    }

    @Override
    public void onSuccess(ApiData<ResumeDelockResponse> apiData) {
        ResumeDelockPayAct resumeDelockPayAct = this.activity;
        resumeDelockPayAct.response = apiData.resp;
        // A null or empty list keeps whatever rows are already shown instead of clearing them.
        if (this.activity.response.resumeDelivers != null && this.activity.response.resumeDelivers.size() > 0) {
            this.activity.adapter.clearData();
            this.activity.showResumeList(this.activity.response.resumeDelivers);
        }
        if (this.activity.response.pack != null) {
            ResumeDelockPayAct resumeDelockPayAct2 = this.activity;
            resumeDelockPayAct2.showPackInfo(resumeDelockPayAct2.response);
        }
    }
}
