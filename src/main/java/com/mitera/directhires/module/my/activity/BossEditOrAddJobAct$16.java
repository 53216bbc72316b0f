/*
 * Applies the salary type picked for the synced part-time post: it shows the name and keeps the
 * code in mPartSalaryType.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.views.selectItemDialog.SelectItemDialog;
import com.mitera.directhires.views.selectItemDialog.SelectItemInfo;

class BossEditOrAddJobAct$16 implements SelectItemDialog.OnSelectItemListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$16(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onItemSelected(SelectItemInfo info) {
        activity.mTvSalaryPartTypeSync.setText(info.name);
        // The code goes to the activity, not to the job, so it stays separate from the main salary
        // type set in BossEditOrAddJobAct$15.
        activity.mPartSalaryType = Integer.parseInt(info.code);
    }
};
