package com.mitera.directhires.module.cardticket.activity;

import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.module.giftpacks.GiftPacksAct;
import com.mitera.directhires.module.giftpacks.fragment.MyGiftPacksFragment;

/**
 * My card pack: the gift packs screen opened on the packs the user owns, listed by {@link MyGiftPacksFragment}.
 */
public class MyCardCouponsAct extends GiftPacksAct {

    /** Opens my card pack after a pack was received; orderPackId names it, from the opener. */
    public static void start(Context context, long orderPackId, String from) {
        Intent intent = new Intent(context, MyCardCouponsAct.class);
        intent.putExtra("which_fragment", "mine");
        intent.putExtra("orderPackId", orderPackId);
        intent.putExtra("from", from);
        CardCouponsShopAct.open(context, intent);
    }

    /** Opens my card pack on the packs of the given status. */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, MyCardCouponsAct.class);
        intent.putExtra("which_fragment", "mine");
        intent.putExtra("status", status);
        CardCouponsShopAct.open(context, intent);
    }
}
