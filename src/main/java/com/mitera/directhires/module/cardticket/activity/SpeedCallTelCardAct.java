package com.mitera.directhires.module.cardticket.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The speed-call phone card shop: the card packs that call a job seeker at once.
 */
public class SpeedCallTelCardAct extends CardCouponsShopAct {

    public static void start(Context context, int select, String couponId, int source, String lid) {
        Intent intent = new Intent(context, SpeedCallTelCardAct.class);
        intent.putExtra("coupons_select_type", select);
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        intent.putExtra("lid", lid);
        open(context, intent);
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
