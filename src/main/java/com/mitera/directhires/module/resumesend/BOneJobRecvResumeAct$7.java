/*
 * Click listener that closes the resume screen and returns to the main screen's first tab in a new
 * task.
 */
package com.mitera.directhires.module.resumesend;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.activity.MainActivity;

class BOneJobRecvResumeAct$7 implements View.OnClickListener {
    final BOneJobRecvResumeAct activity;

    BOneJobRecvResumeAct$7(final BOneJobRecvResumeAct activity) {
        this.activity = activity;
    }

    /**
     * Finishes this screen, then launches MainActivity on tab "0" with FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_CLEAR_TASK set.
     */
    public void onClick(View view) {
        this.activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, and it removes the existing task's
        // activities before MainActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("tab", "0");
        ActivityLauncher.startActivity(activity, intent, true, 1);
    }
}
