/*
 * Callback for the request that saves the chosen level. onStart shows a progress dialog, and
 * onSuccess hands the level back to the caller in the activity's intent as RESULT_OK and finishes.
 * onFailed either opens a dialog for one specific error code or shows the error reason. onComplete
 * reports the time since the start time and closes the dialog.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.job.dialog.DialogCallback;
import com.mitera.directhires.module.job.dialog.JobSameDialog;
import com.mitera.directhires.module.main.activity.jobselect.JobSelectState;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.event.PositionSelectCloseEvent;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import org.greenrobot.eventbus.EventBus;

class PositionSelecteNewAct$9 extends ApiCallback<ActionResponse>
{
    final PositionSelecteNewAct activity;
    /**
     * The level that was sent, returned to the caller on success.
     */
    final LevelBean selectedLevel;

    @Override
    public void onComplete()
    {
        // Same timing report as the close button's, but under a completion action name.
        ActionReporter.postActionWithTwoParams("anth_module_complete_time", "fulljobtype_select", String.valueOf(System.currentTimeMillis() - PositionSelecteNewAct.getStartTime(activity)));
        activity.dismissProgressDialog();
    }

    @Override
    public void onFailed(ErrorReason reason)
    {
        // Only this error code opens the dialog; every other code shows the reason as a toast.
        if(reason.getErrCode() == 1082)
        {
            (new JobSameDialog(activity, new DialogCallback() {

                @Override
                public void onConfirm()
                {
                    // Confirming finishes this activity, notifies listeners through two events,
                    // and starts BossPubPostsAct.
                    activity.finish();
                    EventBus.getDefault().post(new PositionSelectCloseEvent());
                    JobSelectState bus = new JobSelectState();
                    // Marks the job selection as done for subscribers of JobSelectState.
                    bus.selected = true;
                    EventBus.getDefault().post(bus);
                    Intent intent = new Intent(activity, BossPubPostsAct.class);
                    ActivityLauncher.startActivity(activity, intent, false, 1);
                }

                @Override
                public void onCancel() { }

                @Override
                public void onLeftClick() { }
            })).show();
            return;
        } else
        {
            T.sl(reason.getErrReason());
            return;
        }
    }

    @Override
    public void onStart()
    {
        activity.showProgressDialog("\u8BF7\u7A0D\u540E...");
        // The dialog is shown before the parent's onStart runs.
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<ActionResponse> apidata)
    {
        Intent intent = activity.getIntent();
        // The selected level is put into this activity's own launching intent, which is returned
        // as RESULT_OK.
        intent.putExtra("RESULT_LEVEL", selectedLevel);
        activity.setResult(Activity.RESULT_OK, intent);
        // The result is set before this finish call, so the caller receives the level when the
        // activity closes.
        ActivityLauncher.finishActivity(activity, 3);
    }

    PositionSelecteNewAct$9(PositionSelecteNewAct positionselectenewact, LevelBean levelbean)
    {
        activity = positionselectenewact;
        selectedLevel = levelbean;
    }
}
