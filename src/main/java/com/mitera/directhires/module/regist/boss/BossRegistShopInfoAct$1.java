/*
 * Handles title-bar clicks on the shop-info step. Option 3 logs "storename_clk" with
 * "rightop_nextep" and advances the activity a step, while other options do nothing.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.utils.ActionReporter;

class BossRegistShopInfoAct$1 implements GCommonTitleBar.TitleBarListener {
    /**
     * Activity to advance, fixed at construction.
     */
    final BossRegistShopInfoAct outerActivity;

    BossRegistShopInfoAct$1(BossRegistShopInfoAct activity) {
        this.outerActivity = activity;
    }

    @Override
    public void onClicked(View view, int rightOptionNumber, String text) {
        // only the right-hand option of the title bar moves on
        if (rightOptionNumber != 3) {
            return;
        }
        ActionReporter.postActionWithParam("storename_clk", "rightop_nextep");
        BossRegistShopInfoAct.goNextStep(this.outerActivity);
    }
}
