package com.mitera.directhires.payments;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.cardticket.activity.CardCouponsShopAct;
import com.mitera.directhires.module.cardticket.activity.ChatingCardAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The card shops: the chat card shop lists the chat card packs of the stand-in server; a tapped pack is ordered and its
 * payment prepared whole; an order that the server refuses is told and never paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CardShopTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private ListView openChatCardShop() throws Exception {
        api.answer(ApiConfig.api("card/pack/list"), "{\"code\":0,\"result\":[{\"id\":5,\"packType\":\"沟通卡10张\",\"type\":1}]}");
        ChatingCardAct.start(RuntimeEnvironment.getApplication());
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CardCouponsShopAct act = Robolectric.buildActivity(ChatingCardAct.class, started).setup().get();
        final ListView list = act.findViewById(R.id.lv_card_packs);
        Waits.until(() -> list.getCount() == 1);
        return list;
    }

    @Test
    public void tappedPackIsOrderedAndPaidWhole() throws Exception {
        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"ord-9\",\"orderNo\":\"no-9\",\"payType\":4}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-9\",\"nonceStr\":\"n\",\"sign\":\"s\"}");
        ListView list = openChatCardShop();
        assertTrue(Waits.sent(api, "card/pack/list").contains("\"kind\":\"chat\""));
        assertEquals("沟通卡10张", list.getItemAtPosition(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Waits.until(() -> Waits.sent(api, "pay/prepare") != null);
        String order = Waits.sent(api, "order/submit");
        assertTrue(order, order.contains("\"packId\":\"5\"") && order.contains("\"orderType\":\"4\""));
        String prepare = Waits.sent(api, "pay/prepare");
        assertTrue(prepare, prepare.contains("\"orderId\":\"ord-9\"") && !prepare.contains("couponId"));
    }

    @Test
    public void refusedOrderIsToldAndNotPaid() throws Exception {
        api.answer(ApiConfig.api("order/submit"), "{\"code\":1,\"message\":\"该卡券已售罄\"}");
        ListView list = openChatCardShop();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Waits.until(() -> "该卡券已售罄".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Waits.sent(api, "pay/prepare"));
    }

    @Test
    public void shopWithoutPacksShowsItsEmptyView() throws Exception {
        api.answer(ApiConfig.api("card/pack/list"), "{\"code\":0,\"result\":[]}");
        CardCouponsShopAct act = Robolectric.buildActivity(CardCouponsShopAct.class).setup().get();
        final View empty = act.findViewById(R.id.ll_card_empty);
        Waits.until(() -> Waits.sent(api, "card/pack/list") != null && empty.getVisibility() == View.VISIBLE);
    }
}
