/*
 * Closes ShopAddressPickAct from a view click after reporting "address_over", returning the
 * captured intent as RESULT_OK. Unlike ShopAddressPickAct$6 and $7, it adds no
 * SHOP_AUTH_STATE_CHANGE extra.
 */
package com.mitera.directhires.module.regist.boss;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mitera.directhires.utils.ActionReporter;

class ShopAddressPickAct$8 implements View.OnClickListener {

    final Intent intent;
    final ShopAddressPickAct activity;

    ShopAddressPickAct$8(ShopAddressPickAct activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        ActionReporter.postAction("address_over");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
