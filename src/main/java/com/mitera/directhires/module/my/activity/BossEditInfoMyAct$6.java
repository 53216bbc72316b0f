/*
 * Item-click listener for the shop list that opens BossShopEditAct for the tapped shop's id, with
 * the string "BossEditInfoMyAct" as the source.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.module.main.entity.UserBossShop;

class BossEditInfoMyAct$6 implements android.widget.AdapterView.OnItemClickListener {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$6(BossEditInfoMyAct act) {
        activity = act;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        Object obj = adapterview.getItemAtPosition(position);
        // instanceof is false for null and for any other type, so such items do nothing.
        if (obj instanceof UserBossShop) {
            UserBossShop userBossShop = (UserBossShop) obj;
            BossShopEditAct.start(activity, userBossShop.userBossShopId, "BossEditInfoMyAct");
        }
    }
}
