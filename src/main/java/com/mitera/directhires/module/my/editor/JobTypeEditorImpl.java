/*
 * Opens the position selection screen from one Activity to pick a job's type, doing nothing when
 * the activity is gone or finishing or the job is null.
 */
package com.mitera.directhires.module.my.editor;

import android.app.Activity;
import android.content.Intent;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.PositionSelecteNewAct;
import com.mitera.directhires.views.MTextView;

public class JobTypeEditorImpl implements JobTypeEditor {
    private Activity activity;

    public JobTypeEditorImpl(Activity activity) {
        this.activity = activity;
    }

    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void editJobType(Job mJob, MTextView mJobType, String lid) {
        if(!isActivityAlive()){
            return;
        }
        if (null == mJob) {
            return;
        }
        Intent intent = new Intent(activity, PositionSelecteNewAct.class);
        intent.putExtra("EDIT_TITLE", "职位类型");
        intent.putExtra("from", lid);
        ActivityLauncher.startForResult(activity, intent, 1, 1);
    }

}
