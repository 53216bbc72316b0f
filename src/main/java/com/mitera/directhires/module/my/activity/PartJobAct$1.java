/*
 * Reports the time since PartJobAct.getStartTime under "anth_module_jump_time" and
 * "partjobtype_select", posts a PartJobFinishEvent on the default EventBus, and then finishes the
 * activity.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.module.my.event.PartJobFinishEvent;
import com.mitera.directhires.utils.ActionReporter;

import org.greenrobot.eventbus.EventBus;

class PartJobAct$1 implements View.OnClickListener {
    final PartJobAct activity;

    PartJobAct$1(final PartJobAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionReporter.postActionWithTwoParams("anth_module_jump_time", "partjobtype_select", String.valueOf((System.currentTimeMillis() - PartJobAct.getStartTime(this.activity))));
        EventBus.getDefault().post(new PartJobFinishEvent());
        this.activity.finish();
    }
}
