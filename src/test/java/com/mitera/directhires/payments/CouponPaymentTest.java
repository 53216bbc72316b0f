package com.mitera.directhires.payments;

import android.os.Looper;

import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.module.pay.activity.PayBaseAct;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a submitted order from a pay screen: the chosen coupon goes with the order to the server that prepares the
 * WeChat payment; without one the order is paid whole.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPaymentTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private PayBaseAct pay(String couponId) throws Exception {
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-prepay-7\",\"nonceStr\":\"n1\",\"sign\":\"s1\"}");
        PayBaseAct act = Robolectric.buildActivity(PayBaseAct.class).setup().get();
        CouponHolder holder = new CouponHolder();
        if (couponId != null) {
            holder.coupon = new CouponsBean();
            holder.coupon.couponId = couponId;
        }
        act.startPay("order-1", "no-1", 3, holder);
        until(() -> sent("pay/prepare") != null);
        return act;
    }

    private String sent(String path) {
        List<String> log = api.server().getRequests();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains(path)) {
                return log.get(i);
            }
        }
        return null;
    }

    @Test
    public void couponGoesWithTheOrderToThePayment() throws Exception {
        PayBaseAct act = pay("88");
        String prepare = sent("pay/prepare");
        assertTrue(prepare, prepare.contains("\"orderId\":\"order-1\"") && prepare.contains("\"couponId\":\"88\""));
        assertEquals(88L, WxPayHelper.getInstance(act).couponId);
    }

    @Test
    public void withoutCouponTheOrderIsPaidWhole() throws Exception {
        PayBaseAct act = pay(null);
        assertFalse(sent("pay/prepare").contains("couponId"));
        assertEquals(-1L, WxPayHelper.getInstance(act).couponId);
    }

    private static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
