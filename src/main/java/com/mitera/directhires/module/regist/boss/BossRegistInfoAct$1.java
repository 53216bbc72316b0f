/*
 * Handles title bar clicks, and only from == 3 does anything. That case reports a click event,
 * then calls submitInfo only when checkInfo(activity, true) accepts the form. Every other from
 * value is ignored.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;

import com.mitera.directhires.common.widget.GCommonTitleBar.TitleBarListener;
import com.mitera.directhires.utils.ActionReporter;

class BossRegistInfoAct$1 implements TitleBarListener {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$1(BossRegistInfoAct activity) {
        this.activity = activity;
    }

    public void onClicked(View v, int from, String title) {
        switch (from) {
            case 3: {
                ActionReporter.postActionWithTwoParams("comp_clk", "comp", "rightop_complete");
                // The report is posted before validation, so failed attempts are counted as well.
                // On failure the method returns and nothing is submitted.
                if (!BossRegistInfoAct.checkInfo(this.activity, true)) {
                    return;
                }
                this.activity.submitInfo();
            }
        }
    }
}
