/*
 * Applies the salary type picked in the select dialog to the label and the job. When the edit type
 * is 1, it also shows or hides the salary input.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.views.selectItemDialog.SelectItemDialog;
import com.mitera.directhires.views.selectItemDialog.SelectItemInfo;

class BossEditOrAddJobAct$15 implements SelectItemDialog.OnSelectItemListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$15(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onItemSelected(SelectItemInfo info) {
        activity.mTvSalaryType.setText(info.name);
        BossEditOrAddJobAct.getJob(activity).setSalaryType(Integer.parseInt(info.code));
        // For any edit type other than 1, the salary input keeps its current visibility.
        if (BossEditOrAddJobAct.getEditType(activity) != 1) {
            return;
        }
        // Code 0 hides the salary input. Any other code shows it again, so switching back restores
        // the field.
        if ("0".equals(info.code)) {
            activity.mEdtSalary.setVisibility(View.GONE);
            return;
        }
        activity.mEdtSalary.setVisibility(View.VISIBLE);
    }
};
