/*
 * Click handler that closes the position selection: it reports the time since the activity's start
 * time, posts a close event on the default EventBus, then finishes the activity.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.module.my.event.PositionSelectCloseEvent;
import com.mitera.directhires.utils.ActionReporter;

import org.greenrobot.eventbus.EventBus;

class PositionSelecteNewAct$1 implements View.OnClickListener
{
    final PositionSelecteNewAct activity;

    PositionSelecteNewAct$1(PositionSelecteNewAct positionselectenewact)
    {
        activity = positionselectenewact;
    }

    @Override
    public void onClick(View v)
    {
        // Elapsed milliseconds are now minus start time, e.g. 5000 minus 2000 gives "3000".
        ActionReporter.postActionWithTwoParams("anth_module_jump_time", "fulljobtype_select", String.valueOf(System.currentTimeMillis() - PositionSelecteNewAct.getStartTime(activity)));
        EventBus.getDefault().post(new PositionSelectCloseEvent());
        activity.finish();
    }
}
