/*
 * Handles title-bar clicks on the shop-address step. For option 3 it logs the
 * "storeaddr_clk"/"rightop_nextep" action and asks the activity to go to the next step, and any
 * other option is ignored.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.utils.ActionReporter;

class BossRegistSelectShoAddressActNew$1 implements GCommonTitleBar.TitleBarListener {
    /**
     * Activity whose step is advanced, set once at construction.
     */
    final BossRegistSelectShoAddressActNew outerActivity;

    BossRegistSelectShoAddressActNew$1(BossRegistSelectShoAddressActNew activity) {
        this.outerActivity = activity;
    }

    @Override
    public void onClicked(View view, int rightOptionNumber, String text) {
        // only the right-hand option of the title bar moves on
        if (rightOptionNumber != 3) {
            return;
        }
        ActionReporter.postActionWithParam("storeaddr_clk", "rightop_nextep");
        BossRegistSelectShoAddressActNew.goNextStep(this.outerActivity);
    }
}
