/*
 * Applies a part-time match result to the sync section. Type 0 shows the sync switch turned off,
 * with the part-time salary row and the pay-type tip hidden. Any other type resets the sync state
 * and hides all three.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.utils.ActionReporter;

class BossEditOrAddJobAct$19 implements PartSyncListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$19(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onResult(int type, long jobCode, String jobName) {
        if (type == 0) {
            ActionReporter.postAction("part_synchro_appear");
            activity.mClSyncPartCheckbox.setVisibility(View.VISIBLE);
            // Turning the switch off on every match means the salary row and tip stay hidden until
            // the user turns it on again.
            activity.mSbHidePartJobSync.setChecked(false);
            activity.mClSalaryPart.setVisibility(View.GONE);
            activity.mTvPartJobPayTypeTip.setVisibility(View.GONE);
        } else {
            // resetPartJobSync runs first, so the hidden section carries no state from the earlier
            // match.
            BossEditOrAddJobAct.resetPartJobSync(activity);
            activity.mClSyncPartCheckbox.setVisibility(View.GONE);
            activity.mClSalaryPart.setVisibility(View.GONE);
            activity.mTvPartJobPayTypeTip.setVisibility(View.GONE);
        }
    }
};
