/*
 * Click listener that opens BossHomePageAct through ActivityLauncher, with lid, lid2 and user-type
 * 1 extras. The extras use string keys, so their spelling must match what the home page reads.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.common.launcher.ActivityLauncher;

class BossEditInfoMyAct$8 implements View.OnClickListener {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$8(BossEditInfoMyAct act) {
        activity = act;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, BossHomePageAct.class);
        intent.putExtra("lid", "F3-boss-homepage");
        intent.putExtra("lid2", "user-store-info");
        intent.putExtra("com.mitera.directhires.USER_TYPE", 1);
        ActivityLauncher.startActivity(activity, intent, false, 1);
    }
}
