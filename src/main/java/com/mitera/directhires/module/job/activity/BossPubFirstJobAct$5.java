/*
 * Applies the part-time requirement picker's choice. It reports the time taken, saves the chosen
 * levels and ages on the activity, and copies their codes, names and integer ages onto the part
 * job. Finally it shows a summary in mTvBaseInfoPart and calls onInputChanged.
 */
package com.mitera.directhires.module.job.activity;

import com.mitera.directhires.module.common.picker.RequirementPicker;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ActionReporter;

class BossPubFirstJobAct$5 implements RequirementPicker.LevelSelectListener {
    final long startTime;
    final BossPubFirstJobAct activity;

    BossPubFirstJobAct$5(final BossPubFirstJobAct activity, final long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    public void onLevelSelected(LevelBean expLevelBean, LevelBean degreeBean, String lowAge, String highAge) {
        // Sent first, so the timing event goes out even if the age parsing below fails.
        ActionReporter.postActionWithTwoParams("anth_module_complete_time", "experience_age_edu_select", String.valueOf(System.currentTimeMillis() - this.startTime));
        BossPubFirstJobAct.setPartExperienceLevel(this.activity, expLevelBean);
        BossPubFirstJobAct.setPartDegreeLevel(this.activity, degreeBean);
        BossPubFirstJobAct.setPartLowAge(this.activity, lowAge);
        BossPubFirstJobAct.setPartHighAge(this.activity, highAge);
        BossPubFirstJobAct.getPartJob(this.activity).degree = Integer.valueOf(degreeBean.code);
        BossPubFirstJobAct.getPartJob(this.activity).degreeDesc = degreeBean.name;
        BossPubFirstJobAct.getPartJob(this.activity).experience = Integer.valueOf(expLevelBean.code);
        BossPubFirstJobAct.getPartJob(this.activity).experienceDesc = expLevelBean.name;
        // parseInt throws NumberFormatException for an age string that is not a plain integer,
        // which leaves the job partly updated.
        BossPubFirstJobAct.getPartJob(this.activity).lowAge = Integer.parseInt(lowAge);
        BossPubFirstJobAct.getPartJob(this.activity).highAge = Integer.parseInt(highAge);
        // Example: names "A" and "B" with ages "20" and "40" display as "A，B，20-40岁".
        this.activity.mTvBaseInfoPart.setText(expLevelBean.name + "，" + degreeBean.name + "，" + lowAge + "-" + highAge + "岁");
        BossPubFirstJobAct.onInputChanged(this.activity);
    }
}
