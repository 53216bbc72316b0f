package com.mitera.directhires.module.cardticket.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The chat card shop: the card packs that open chats.
 */
public class ChatingCardAct extends CardCouponsShopAct {

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatingCardAct.class);
        open(context, intent);
    }

    @Override
    protected String getKind() {
        return "chat";
    }

    @Override
    protected String getShopTitle() {
        return "沟通卡";
    }
}
