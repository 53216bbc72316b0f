/*
 * Applies the full-time requirement picker's choice. It first reports the time taken, then saves
 * the chosen experience level, degree level and age bounds on the activity. Next it copies their
 * codes, names and ages onto the full job, writes a summary into mTvBaseInfoFull, and calls
 * onInputChanged.
 */
package com.mitera.directhires.module.job.activity;

import com.mitera.directhires.module.common.picker.RequirementPicker;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ActionReporter;

class BossPubFirstJobAct$3 implements RequirementPicker.LevelSelectListener {
    final long startTime;
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$3(final BossPubFirstJobAct activity, final long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    public void onLevelSelected(LevelBean expLevelBean, LevelBean degreeBean, String lowAge, String highAge) {
        // Reported before any state is touched, so the timing is sent even if a later parse
        // throws.
        ActionReporter.postActionWithTwoParams("anth_module_complete_time", "experience_age_edu_select", String.valueOf(System.currentTimeMillis() - this.startTime));
        BossPubFirstJobAct.setFullExperienceLevel(this.activity, expLevelBean);
        BossPubFirstJobAct.setFullDegreeLevel(this.activity, degreeBean);
        BossPubFirstJobAct.setFullLowAge(this.activity, lowAge);
        BossPubFirstJobAct.setFullHighAge(this.activity, highAge);
        BossPubFirstJobAct.getFullJob(this.activity).degree = Integer.valueOf(degreeBean.code);
        BossPubFirstJobAct.getFullJob(this.activity).degreeDesc = degreeBean.name;
        BossPubFirstJobAct.getFullJob(this.activity).experience = Integer.valueOf(expLevelBean.code);
        BossPubFirstJobAct.getFullJob(this.activity).experienceDesc = expLevelBean.name;
        // lowAge and highAge arrive as strings, and parseInt throws NumberFormatException if
        // either one is not plain decimal digits.
        BossPubFirstJobAct.getFullJob(this.activity).lowAge = Integer.parseInt(lowAge);
        BossPubFirstJobAct.getFullJob(this.activity).highAge = Integer.parseInt(highAge);
        // Example: experience "A", degree "B", ages "18" and "35" give "A，B，18-35岁", with
        // full-width commas as separators.
        this.activity.mTvBaseInfoFull.setText(expLevelBean.name + "，" + degreeBean.name + "，" + lowAge + "-" + highAge + "岁");
        BossPubFirstJobAct.onInputChanged(this.activity);
    }
}
