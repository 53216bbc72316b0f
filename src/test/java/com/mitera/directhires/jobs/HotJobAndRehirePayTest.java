package com.mitera.directhires.jobs;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.hotjob.activity.HotIntroAct;
import com.mitera.directhires.module.hotjob.activity.HotJobPayAct;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.secondemploy.SecondEmployPayAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 and 3: hot-job time and a re-hiring pack are ordered and handed to WeChat pay, whose
 * stand-in answers unpaid, so neither screen reports a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class HotJobAndRehirePayTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String request(List<String> log, String path) {
        for (String line : log) {
            if (line.contains(path)) {
                return line;
            }
        }
        return null;
    }

    private void answerPay() throws Exception {
        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"o-1\",\"orderNo\":\"n-1\",\"payType\":0}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"p-1\",\"nonceStr\":\"x\",\"sign\":\"s\"}");
    }

    @Test
    public void hotJobIntroCapsTheCountAndLeadsToPay() throws Exception {
        api.answer(ApiConfig.URL_HOT_JOB_INFO, "{\"code\":0,\"boomTimeStr\":\"3天\",\"boomDay\":3}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HotIntroAct.class);
        start.putExtra("title", "服务员");
        start.putExtra("count", 120);
        start.putExtra("jobId", 55L);
        HotIntroAct intro = Robolectric.buildActivity(HotIntroAct.class, start).setup().get();
        assertEquals(intro.getString(R.string.string_apply_count_huo, 50),
                ((TextView) intro.findViewById(R.id.mtv_count)).getText().toString());

        intro.findViewById(R.id.btn_pay_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(intro).getNextStartedActivity();
        assertEquals(HotJobPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(55L, pay.getLongExtra("jobId", 0));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void hotJobTimeIsOrderedAndLeftUnpaid() throws Exception {
        api.answer(ApiConfig.api("job/boom/combos"), "{\"code\":0,\"payCombos\":[{\"currentPrice\":10,\"selected\":false},"
                + "{\"currentPrice\":30,\"selected\":true}]}");
        api.answer(ApiConfig.api("boss/auth/copywriting"), "{\"code\":0}");
        answerPay();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HotJobPayAct.class);
        start.putExtra("jobId", 55L);
        HotJobPayAct act = Robolectric.buildActivity(HotJobPayAct.class, start).setup().get();
        TextView buy = act.findViewById(R.id.tv_go_buy);
        until(() -> "微信支付30元".equals(buy.getText().toString()));

        buy.performClick();
        until(() -> request(api.server().getRequests(), "pay/prepare") != null);
        String order = request(api.server().getRequests(), "order/submit");
        assertNotNull(order);
        assertTrue(order, order.contains("55") && order.contains("102"));
        assertTrue(request(api.server().getRequests(), "pay/prepare").contains("o-1"));
        assertFalse(act.isFinishing());
    }

    @Test
    public void rehiringPackIsOrderedAndLeftUnpaid() throws Exception {
        api.answer(ApiConfig.api("secondemploy/packs"), "{\"code\":0,\"result\":[{\"subtype\":1,\"prePriceStr\":\"9元\"},"
                + "{\"subtype\":2,\"prePriceStr\":\"19元\"}],\"description\":[\"置顶三天\"]}");
        api.answer(ApiConfig.api("secondemploy/price"), "{\"code\":0,\"savePrice\":\"微信支付9元\"}");
        answerPay();
        Job job = new Job();
        job.jobId = 66;
        job.title = "服务员";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SecondEmployPayAct.class);
        start.putExtra("job", job);
        SecondEmployPayAct act = Robolectric.buildActivity(SecondEmployPayAct.class, start).setup().get();
        TextView intro = act.findViewById(R.id.tv_intro1);
        until(() -> "置顶三天".equals(intro.getText().toString()));
        assertEquals("9元", ((TextView) act.findViewById(R.id.tv_silver_price)).getText().toString());

        act.findViewById(R.id.pay_view).performClick();
        until(() -> request(api.server().getRequests(), "pay/prepare") != null);
        assertTrue(request(api.server().getRequests(), "order/submit").contains("66"));
        // Unpaid: the screen stays for another try.
        assertFalse(act.isFinishing());
    }
}
