/*
 * Submits the chosen LevelBean and handles the outcome. onStart shows a progress dialog, and
 * onComplete dismisses it and reports the time since PartJobAct.getStartTime. On success the bean
 * goes back in the result intent with RESULT_OK and the activity finishes. Error 1082 opens a
 * JobSameDialog that can send the user to BossPubPostsAct; any other error passes its reason text
 * on.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.job.dialog.DialogCallback;
import com.mitera.directhires.module.job.dialog.JobSameDialog;
import com.mitera.directhires.module.main.activity.jobselect.JobSelectState;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.event.PartJobFinishEvent;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class PartJobAct$5 extends ApiCallback<ActionResponse> {
    final LevelBean bean;
    final PartJobAct activity;

    PartJobAct$5(final PartJobAct activity,
                 final LevelBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog("请稍后...");
        super.onStart();
    }

    @Override
    public void onFailed(ErrorReason reason) {
        // Only this error code gets the dialog; its left and cancel actions do nothing.
        if (reason.getErrCode() == 1082) {
            new JobSameDialog(this.activity, new DialogCallback() {

                @Override
                public void onLeftClick() {

                }

                @Override
                public void onConfirm() {
                    // finish does not destroy the activity at once, so it can still serve as the
                    // context for the Intent and the launch below, after the PartJobFinishEvent
                    // and a JobSelectState marked as selected are posted.
                    activity.finish();
                    EventBus.getDefault().post(new PartJobFinishEvent());
                    final JobSelectState js = new JobSelectState();
                    js.selected = true;
                    EventBus.getDefault().post(js);
                    Intent intent = new Intent(activity, BossPubPostsAct.class);
                    ActivityLauncher.startActivity(activity, intent, false, 1);
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            T.sl(reason.getErrReason());
        }
    }

    @Override
    public void onSuccess(ApiData<ActionResponse> data) {
        final Intent intent = new Intent();
        // The caller reads the bean back from the "lb" extra; putExtra only accepts it if
        // LevelBean is Serializable or Parcelable.
        intent.putExtra("lb", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onComplete() {
        // Dismisses the progress dialog shown in onStart and reports the completion time under the
        // same "partjobtype_select" key.
        this.activity.dismissProgressDialog();
        ActionReporter.postActionWithTwoParams(
                "anth_module_complete_time",
                "partjobtype_select",
                String.valueOf((System.currentTimeMillis() - PartJobAct.getStartTime(this.activity))));
    }
}
