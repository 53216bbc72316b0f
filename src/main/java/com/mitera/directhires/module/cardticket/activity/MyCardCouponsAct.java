package com.mitera.directhires.module.cardticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.giftpacks.fragment.MyGiftPacksFragment;

/**
 * My card pack: the card tickets and gift packs the user owns, listed by {@link MyGiftPacksFragment}.
 */
public class MyCardCouponsAct extends BaseActivity {

    /** Opens my card pack after a pack was received; orderPackId names it, from the opener. */
    public static void start(Context context, long orderPackId, String from) {
        Intent intent = new Intent(context, MyCardCouponsAct.class);
        intent.putExtra("orderPackId", orderPackId);
        intent.putExtra("from", from);
        CardCouponsShopAct.open(context, intent);
    }

    /** Opens my card pack on the packs of the given status. */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, MyCardCouponsAct.class);
        intent.putExtra("status", status);
        CardCouponsShopAct.open(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_card_coupons);
        initTitle("我的卡包", true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_card_coupons_container, MyGiftPacksFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
