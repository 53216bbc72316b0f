/*
 * Handles the response to a request for already-posted part-time jobs. When the response holds a
 * non-empty jobList, it reports "partjob-model-show" and shows a PostedPartJobListDialog with that
 * list and the activity's postedJobsArg. Null data, a null response or an empty list show nothing.
 * A failure passes the reason's text on, and onStart and onComplete add no behaviour.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.job.dialog.PostedPartJobListDialog;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.PostedPartJobListResponse;
import net.callback.ApiCallback;

class PartJobAct$3 extends ApiCallback<PostedPartJobListResponse> {
    final PartJobAct activity;

    PartJobAct$3(final PartJobAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailed(ErrorReason reason) {
        T.sl(reason.getErrReason());
    }

    @Override
    public void onSuccess(ApiData<PostedPartJobListResponse> data) {
        if (data == null || data.resp == null) {
            return;
        }

        if (data.resp.jobList == null || data.resp.jobList.size() == 0) {
            return;
        }

        ActionReporter.postAction("partjob-model-show");
        new PostedPartJobListDialog(
                this.activity,
                data.resp.jobList,
                this.activity.postedJobsArg,
                null)
                .show();
    }

    @Override
    public void onComplete() {

    }
}
