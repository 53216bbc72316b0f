/*
 * Click listener that starts welfare editing for the current boss through the activity's welfare
 * helper, passing null and an empty string as the other arguments. It then tracks the tap event.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.exception.EventTracker;

class BossEditInfoMyAct$5 implements View.OnClickListener {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$5(BossEditInfoMyAct act) {
        activity = act;
    }

    public void onClick(View v) {
        BossEditInfoMyAct.getWelfareHelper(activity).editWelfare(BossEditInfoMyAct.getUserBoss(activity), null, "");
        EventTracker.track("F3_b_profile_welfare", null, null);
    }
}
