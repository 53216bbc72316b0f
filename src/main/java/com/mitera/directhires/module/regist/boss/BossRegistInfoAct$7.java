package com.mitera.directhires.module.regist.boss;

import android.view.View;

import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.module.regist.boss.dialog.MoreOperateDialog;
import com.mitera.directhires.utils.ActionReporter;
import com.lordera.http.R;

/**
 * Handles taps in the more-operations dialog. Each handled row posts a click report before it
 * acts. An id other than the three rows does nothing.
 */
class BossRegistInfoAct$7 implements MoreOperateDialog.OperateClickListener {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$7(BossRegistInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first two rows (switch role, leave for now) finish the activity. Logout only opens a
        // confirmation.
        switch(v.getId()) {
            case R.id.ll_action_1:
            case R.id.ll_action_2:
                // Both rows send the same "convert_bg" report, so the reports cannot tell them
                // apart.
                ActionReporter.postActionWithTwoParams("comp_clk", "comp", "convert_bg");
                this.activity.finish();
                break;
            case R.id.ll_action_3:
                ActionReporter.postActionWithTwoParams("comp_clk", "comp", "logout");
                // Logout is not done here. Only the "confirm logout?" dialog with confirm and
                // cancel buttons is shown, built with the activity in both arguments.
                ConfirmDialog dialog = new ConfirmDialog(this.activity, this.activity);
                dialog.setContent("确定要退出登录？");
                dialog.setPositiveText("确定");
                dialog.setNegativeText("取消");
                dialog.show();
                break;
        }
    }
}
