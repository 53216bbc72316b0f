/*
 * Handles title bar clicks on the job-description screen: action 2 runs the activity's back
 * handling, closes the screen and reports how long it was open. Action 3 and all other actions do
 * nothing.
 */
package com.mitera.directhires.module.job.activity;

import android.view.View;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.utils.ActionReporter;

class BossPubFirstJobDescAct$1
    implements GCommonTitleBar.TitleBarListener
{

    final BossPubFirstJobDescAct activity;

    public void onClicked(View view, int action, String extra)
    {
        switch (action)
        {
        case 2:
            BossPubFirstJobDescAct.onTitleBack(activity);
            activity.finish();
            // Elapsed time is in milliseconds: a start time of 1000 and a current time of 4500
            // reports "3500".
            ActionReporter.postActionWithTwoParams("anth_module_jump_time", "jobdesc_show", String.valueOf(System.currentTimeMillis() - BossPubFirstJobDescAct.getStartTime(activity)));
            break;
        case 3:
            break;
        default:
            return;
        }
    }

    BossPubFirstJobDescAct$1(BossPubFirstJobDescAct activity)
    {
        this.activity = activity;
    }
}
