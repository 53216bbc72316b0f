package com.mitera.directhires.module.cardticket.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The super refresh card shop: the card packs that put a shop's jobs on top again.
 */
public class SuperRefreshCardShopAct extends CardCouponsShopAct {

    public static void start(Context context, String lid, int select, String couponId, int source) {
        Intent intent = new Intent(context, SuperRefreshCardShopAct.class);
        intent.putExtra("lid", lid);
        intent.putExtra("coupons_select_type", select);
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        open(context, intent);
    }

    @Override
    protected String getKind() {
        return "refresh";
    }

    @Override
    protected String getShopTitle() {
        return "超级刷新卡";
    }
}
