package com.mitera.directhires.module.cardticket.activity;

import android.content.Context;

/**
 * The speed-call phone card shop: the card packs that call a job seeker at once.
 */
public class SpeedCallTelCardAct extends CardCouponsShopAct {

    public static void start(Context context, int select, String couponId, int source, String lid) {
        openForCoupon(context, SpeedCallTelCardAct.class, select, couponId, source, lid);
    }

    @Override
    protected String getKind() {
        return "tel";
    }

    @Override
    protected String getShopTitle() {
        return "极速电话卡";
    }
}
