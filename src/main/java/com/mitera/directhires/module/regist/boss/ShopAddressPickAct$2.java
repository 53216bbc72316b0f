/*
 * Routes title-bar clicks by the id the bar passes. Id 2 closes the screen. Id 3 reports
 * "address_ok" with parameter "2" and then asks the activity to confirm the address. Any other id
 * is ignored.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.utils.ActionReporter;

class ShopAddressPickAct$2 implements GCommonTitleBar.TitleBarListener {

    final ShopAddressPickAct activity;

    ShopAddressPickAct$2(ShopAddressPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view, int id, String text) {
        switch (id) {
            case 2:
                activity.finish();
                break;
            case 3:
                ActionReporter.postActionWithParam("address_ok", "2");
                activity.confirmAddress();
                break;
        }
    }
}
