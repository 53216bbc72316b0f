/*
 * Button listener for a two-button dialog on the detail page. Cancel calls
 * updateParttimeJobStatus(0) on a new UserInfoManager and reports "part_detail_no". Confirm opens
 * BossEditOrAddJobAct with the source tag "geek_detail_popup" and reports "part_detail_yes". Both
 * report the activity's geek id converted to a string.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.utils.ActionReporter;

class GeekDetailNewAct$13 implements DialogBtnMax2.DialogButtonListener {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$13(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onCancel() {
        new UserInfoManager().updateParttimeJobStatus(0);
        ActionReporter.postActionWithParam("part_detail_no", String.valueOf(GeekDetailNewAct.getGeekId(this.activity)));
    }

    public void onConfirm() {
        BossEditOrAddJobAct.start(this.activity, 2, "geek_detail_popup", null, false, "", -1, "", true);
        ActionReporter.postActionWithParam("part_detail_yes", String.valueOf(GeekDetailNewAct.getGeekId(this.activity)));
    }
}
