/*
 * Applies the full-time salary chosen in FullJobSalaryInputDialog to the job.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.job.dialog.FullJobSalaryInputDialog;

class BossEditOrAddJobAct$13 implements FullJobSalaryInputDialog.SalaryListener {
	final BossEditOrAddJobAct activity;
	BossEditOrAddJobAct$13(final BossEditOrAddJobAct act) {
		activity = act;
	}
    @Override
    public void onSalarySelected(int type, int lowSalary, int highSalary) {
        BossEditOrAddJobAct.getJob(activity).setSalaryType(type);
        // The type is always stored, but the range and label are updated only for type 0. For
        // example, 3000 and 5000 give the label 3000-5000元/月. Other types keep the earlier bounds
        // and text.
        if (type == 0) {
            BossEditOrAddJobAct.getJob(activity).setLowSalary(lowSalary);
            BossEditOrAddJobAct.getJob(activity).setHighSalary(highSalary);
            activity.mTvFullSalary.setText(lowSalary + "-" + highSalary + "元/月");
        }
    }
};
