/*
 * Opens a PayBaseAct with a fixed answer for the pay/prepare call, calls startPay with or without
 * a coupon in the CouponHolder, and waits until the server logs that call. The tests then check
 * the logged parameters and the couponId held by WxPayHelper.getInstance(act).
 */
package com.mitera.directhires.payments;

import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.module.pay.activity.PayBaseAct;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paying a submitted order from a pay screen: the chosen coupon goes with the order to the server that prepares the
 * WeChat payment; without one the order is paid whole.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPaymentTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Sets the prepare answer before the activity starts, so the first call already finds it; a
     * null couponId leaves holder.coupon unset.
     */
    private PayBaseAct pay(String couponId) throws Exception {
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-prepay-7\",\"nonceStr\":\"n1\",\"sign\":\"s1\"}");
        PayBaseAct act = Robolectric.buildActivity(PayBaseAct.class).setup().get();
        CouponHolder holder = new CouponHolder();
        if (couponId != null) {
            holder.coupon = new CouponsBean();
            holder.coupon.couponId = couponId;
        }
        act.startPay("order-1", "no-1", 3, holder);
        // Waits for the pay/prepare call to be logged; the tests read the same logged text
        // afterwards.
        AppFlow.until(() -> AppFlow.request(api, "pay/prepare") != null);
        return act;
    }

    @Test
    public void couponGoesWithTheOrderToThePayment() throws Exception {
        PayBaseAct act = pay("88");
        String prepare = AppFlow.request(api, "pay/prepare");
        assertTrue(prepare, prepare.contains("\"orderId\":\"order-1\"") && prepare.contains("\"couponId\":\"88\""));
        // The coupon id given as the text "88" is expected in WxPayHelper as the number 88.
        assertEquals(88L, WxPayHelper.getInstance(act).couponId);
    }

    @Test
    public void withoutCouponTheOrderIsPaidWhole() throws Exception {
        PayBaseAct act = pay(null);
        assertFalse(AppFlow.request(api, "pay/prepare").contains("couponId"));
        // Without a coupon no couponId parameter is sent and WxPayHelper keeps -1.
        assertEquals(-1L, WxPayHelper.getInstance(act).couponId);
    }
}
