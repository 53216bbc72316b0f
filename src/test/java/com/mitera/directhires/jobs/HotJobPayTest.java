package com.mitera.directhires.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.hotjob.activity.HotIntroAct;
import com.mitera.directhires.module.hotjob.activity.HotJobPayAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the hot-job intro caps the applicant count and leads to the price list; the picked time
 * is ordered and handed to WeChat pay, whose stand-in answers unpaid, so the screen stays. The
 * intro is opened as its callers open it: no screen outside the hot-job screens starts it or the
 * pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HotJobPayTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void hotJobTimeIsPricedOrderedAndLeftUnpaid() throws Exception {
        api.answer(ApiConfig.URL_HOT_JOB_INFO, "{\"code\":0,\"boomTimeStr\":\"3天\",\"boomDay\":3}");
        api.answer(ApiConfig.api("job/boom/combos"), "{\"code\":0,\"payCombos\":[{\"currentPrice\":10,\"selected\":false},"
                + "{\"currentPrice\":30,\"selected\":true}]}");
        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"o-1\",\"orderNo\":\"n-1\",\"payType\":0}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"p-1\",\"nonceStr\":\"x\",\"sign\":\"s\"}");
        HotIntroAct intro = openIntro("服务员", 120, 55L);
        // 120 applicants show as the capped 50.
        assertEquals(intro.getString(R.string.string_apply_count_huo, 50),
                ((TextView) intro.findViewById(R.id.mtv_count)).getText().toString());

        AppFlow.tap(intro, R.id.btn_pay_main);
        assertTrue(intro.isFinishing());
        HotJobPayAct pay = AppFlow.next(intro, HotJobPayAct.class);
        TextView buy = pay.findViewById(R.id.tv_go_buy);
        AppFlow.until(() -> "微信支付30元".equals(buy.getText().toString()));

        AppFlow.tap(buy);
        awaitWeChat();
        String order = AppFlow.request(api, "order/submit");
        assertTrue(order, order.contains("55") && order.contains("102"));
        assertTrue(AppFlow.request(api, "pay/prepare").contains("o-1"));

        answerUnpaid();
        assertFalse(pay.isFinishing());
    }

    /** Verification notes of other cases only (none of the pay screen's keys): the order goes on to WeChat pay. */
    @Test
    public void notesOfOtherCasesDoNotStopThePayment() throws Exception {
        api.answer(ApiConfig.URL_HOT_JOB_INFO, "{\"code\":0,\"boomTimeStr\":\"3天\",\"boomDay\":3}");
        api.answer(ApiConfig.api("job/boom/combos"),
                "{\"code\":0,\"payCombos\":[{\"currentPrice\":30,\"selected\":true}]}");
        api.answer(ApiConfig.api("boss/auth/copywriting"), "{\"code\":0,\"copyWritings\":[{\"key\":\"partJobAuth\","
                + "\"title\":\"认证\",\"content\":\"兼职职位需要认证\",\"buttonText\":\"去认证\",\"action\":\"closeDialog\"}]}");
        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"o-2\",\"orderNo\":\"n-2\",\"payType\":0}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"p-2\",\"nonceStr\":\"x\",\"sign\":\"s\"}");
        HotIntroAct intro = openIntro("厨师", 3, 56L);
        AppFlow.tap(intro, R.id.btn_pay_main);
        HotJobPayAct pay = AppFlow.next(intro, HotJobPayAct.class);
        TextView buy = pay.findViewById(R.id.tv_go_buy);
        AppFlow.until(() -> "微信支付30元".equals(buy.getText().toString()));

        AppFlow.tap(buy);
        awaitWeChat();
        assertNotNull(AppFlow.request(api, "boss/auth/copywriting"));
        String order = AppFlow.request(api, "order/submit");
        assertTrue(order, order.contains("\"jobId\":\"56\"") && order.contains("\"orderType\":\"102\""));
        answerUnpaid();
    }

    /** The hot-job intro of a job, as the job's screen opens it, once its info is answered. */
    static HotIntroAct openIntro(String title, int count, long jobId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HotIntroAct.class);
        start.putExtra("title", title);
        start.putExtra("count", count);
        start.putExtra("jobId", jobId);
        return AppFlow.answered(Robolectric.buildActivity(HotIntroAct.class, start).setup().get());
    }

    /** Waits until the pay request reached WeChat (its stand-in opens the app's answer screen). */
    static void awaitWeChat() throws Exception {
        AppFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Opens WeChat's answer, unpaid, which tells the paying screens and closes. */
    static void answerUnpaid() {
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity answer = Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get();
        assertTrue(answer.isFinishing());
        AppFlow.toast();
    }
}
