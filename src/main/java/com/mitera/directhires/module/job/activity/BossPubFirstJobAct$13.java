/*
 * Receives the full-time salary dialog's result and stores the salary type on the full job. For
 * type 0 it also stores the range, shows it and calls onInputChanged.
 */
package com.mitera.directhires.module.job.activity;

import android.view.View;

import com.mitera.directhires.module.job.dialog.FullJobSalaryInputDialog;

class BossPubFirstJobAct$13 implements FullJobSalaryInputDialog.SalaryListener {
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$13(BossPubFirstJobAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSalarySelected(int type, int lowSalary, int highSalary) {
        BossPubFirstJobAct.getFullJob(this.activity).setSalaryType(type);
        // Only type 0 writes lowSalary and highSalary and updates the views. For example, 8000 and
        // 12000 display as "8000-12000". Any other type changes only salaryType, and
        // onInputChanged is not called.
        if (type == 0) {
            BossPubFirstJobAct.getFullJob(this.activity).setLowSalary(lowSalary);
            BossPubFirstJobAct.getFullJob(this.activity).setHighSalary(highSalary);
            this.activity.mTvSalaryFull.setText(lowSalary + "-" + highSalary);
            this.activity.mTvSalaryTypeFull.setVisibility(View.VISIBLE);
            BossPubFirstJobAct.onInputChanged(this.activity);
        }
    }
}
