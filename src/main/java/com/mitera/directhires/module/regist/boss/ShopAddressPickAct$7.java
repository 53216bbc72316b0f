/*
 * Reports "address_over" when its dialog button is clicked. It marks the captured intent with
 * SHOP_AUTH_STATE_CHANGE true and passes it back as RESULT_OK before finishing ShopAddressPickAct.
 * The extra must be set before setResult for the caller to see the changed state.
 */
package com.mitera.directhires.module.regist.boss;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mitera.directhires.module.common.dialog.GCommonDialog.DialogClickListener;
import com.mitera.directhires.module.my.activity.ChoosePlaceActivity;
import com.mitera.directhires.utils.ActionReporter;

class ShopAddressPickAct$7 implements DialogClickListener {

    final Intent intent;
    final ShopAddressPickAct activity;

    ShopAddressPickAct$7(ShopAddressPickAct activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        ActionReporter.postAction("address_over");
        intent.putExtra(ChoosePlaceActivity.SHOP_AUTH_STATE_CHANGE, true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
