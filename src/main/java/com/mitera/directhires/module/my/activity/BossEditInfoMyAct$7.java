/*
 * Click listener for adding a recruiting shop. It checks the user's existing shops, reports the
 * action, then opens BossNewShopAddAct with the boss's company name.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;

class BossEditInfoMyAct$7 implements View.OnClickListener {
    final BossEditInfoMyAct activity;

    BossEditInfoMyAct$7(BossEditInfoMyAct act) {
        activity = act;
    }

    public void onClick(View v) {
        // With no user or an empty shop list, both checks are skipped and adding goes ahead.
        if (BossEditInfoMyAct.getUser(activity) != null
            && BossEditInfoMyAct.getUser(activity).userBossShops != null
            && BossEditInfoMyAct.getUser(activity).userBossShops.size() > 0) {
            for (UserBossShop shop : BossEditInfoMyAct.getUser(activity).userBossShops) {
                // A shop with id 0 whose approveStatus is not 1 blocks adding; the loop returns
                // with a toast at the first such shop.
                if ((shop.userBossShopId == 0 && shop.approveStatus != 1)) {
                    T.sl("存在未认证的招聘店铺，请先去认证");
                    return;
                }
            }
            // The limit check compares the shop count with exactly 2.
            if (BossEditInfoMyAct.getUser(activity).userBossShops.size() == 2) {
                T.sl("已经存在两个招聘店铺，更多敬请期待~");
                return;
            }
        }

        // The action is reported even when the boss is null and nothing opens.
        ActionReporter.postActionWithParam("add_new_store", "2");
        if (BossEditInfoMyAct.getUserBoss(activity) != null) {
            BossNewShopAddAct.launch(activity, BossEditInfoMyAct.getUserBoss(activity).companyName);
        }
    }
}
