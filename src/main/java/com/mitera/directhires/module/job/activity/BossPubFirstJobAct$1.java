/*
 * Handles title bar clicks for BossPubFirstJobAct. Only id 3 has an effect: it replaces the task
 * with MainActivity, closes this screen and reports the action.
 */
package com.mitera.directhires.module.job.activity;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.utils.ActionReporter;

class BossPubFirstJobAct$1 implements GCommonTitleBar.TitleBarListener {
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$1(BossPubFirstJobAct activity) {
        this.activity = activity;
    }

    public void onTitleBarItemClick(View v, int id, String name) {
        // Ids 1 and 2 share the default branch and return without doing anything.
        switch (id) {
            case 1:
            case 2:
            default:
                return;
            case 3:
                Intent intent = new Intent(this.activity, MainActivity.class);
                intent.putExtra("tab", "0");
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                // MainActivity starts alone and Back cannot return to this screen. The "tab" extra
                // is passed as the string "0", not as an int.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
                ActionReporter.postActionWithParam("job_publish_select_clk", "jump");
                return;
        }
    }
}
