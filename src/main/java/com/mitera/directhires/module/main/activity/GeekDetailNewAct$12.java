/*
 * Click listener that reports action "resume_manage" with parameter "waiting" through
 * ActionReporter, then opens BMySendAct from the activity with a plain Intent.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.module.resumesend.BMySendAct;
import com.mitera.directhires.utils.ActionReporter;

class GeekDetailNewAct$12 implements View.OnClickListener {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$12(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ActionReporter.postActionWithParam("resume_manage", "waiting");
        Intent intent = new Intent(this.activity, BMySendAct.class);
        this.activity.startActivity(intent);
    }
}
