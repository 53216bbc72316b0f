package com.mitera.directhires.module.cardticket.activity;

import android.content.Context;

/**
 * The super refresh card shop: the card packs that put a shop's jobs on top again.
 */
public class SuperRefreshCardShopAct extends CardCouponsShopAct {

    public static void start(Context context, String lid, int select, String couponId, int source) {
        openForCoupon(context, SuperRefreshCardShopAct.class, select, couponId, source, lid);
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
