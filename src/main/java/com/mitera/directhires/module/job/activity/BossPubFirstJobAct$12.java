/*
 * Receives the result of the part-time salary dialog and stores it on the part job. It then builds
 * a label from the salary unit and pay schedule, shows the label in mTvSalaryPart, and calls
 * onInputChanged.
 */
package com.mitera.directhires.module.job.activity;

import com.mitera.directhires.module.job.dialog.PartJobSalaryInputDialog;

class BossPubFirstJobAct$12 implements PartJobSalaryInputDialog.SalarySelectListener {
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$12(BossPubFirstJobAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSalarySelected(int salaryType, int salary, int payType) {
        BossPubFirstJobAct.getPartJob(this.activity).setSalaryType(salaryType);
        BossPubFirstJobAct.getPartJob(this.activity).setPayType(payType);
        BossPubFirstJobAct.getPartJob(this.activity).setLowSalary(salary);
        // A part-time job has a single amount, so it is written as both the low and the high
        // salary.
        BossPubFirstJobAct.getPartJob(this.activity).setHighSalary(salary);
        // Example: salaryType 2, salary 50 and payType 3 give "50元/时，月结" (per hour, paid monthly).
        // A salaryType other than 1, 2, 4 or 6 leaves the amount part empty, so only the pay
        // suffix such as "，日结" appears. A payType other than 0 to 3 adds no suffix.
        String salaryStr = "";
        if (salaryType == 1) {
            salaryStr = salary + "元/日";
        } else if (salaryType == 2) {
            salaryStr = salary + "元/时";
        } else if (salaryType == 4) {
            salaryStr = salary + "元/单";
        } else if (salaryType == 6) {
            salaryStr = salary + "元/个";
        }
        if (payType == 1) {
            salaryStr = salaryStr + "，日结";
        } else if (payType == 2) {
            salaryStr = salaryStr + "，周结";
        } else if (payType == 3) {
            salaryStr = salaryStr + "，月结";
        } else if (payType == 0) {
            salaryStr = salaryStr + "，完工结";
        }
        this.activity.mTvSalaryPart.setText(salaryStr);
        BossPubFirstJobAct.onInputChanged(this.activity);
    }
}
