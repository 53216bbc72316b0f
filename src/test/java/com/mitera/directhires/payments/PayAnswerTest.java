/*
 * Checks that a successful WeChat answer alone changes nothing. A receiver gathers the payStatus
 * of every "action.wx.pay.result.ok.finish" broadcast into told. The pay error code is set to
 * ERR_OK before PayBaseAct starts the payment, and the pay answer screen is then built from the
 * started intent. The test follows that screen to PayResultFailAct, then to PayResultSuccessAct
 * once the server answers SUCCESS, and leaves it. The code is reset after the test.
 */
package com.mitera.directhires.payments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.pay.activity.PayBaseAct;
import com.mitera.directhires.module.pay.activity.PayResultFailAct;
import com.mitera.directhires.module.pay.activity.PayResultSuccessAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's paid answer (only this test sets it) is not taken on its word: the result screen asks the server, and
 * only the server's "SUCCESS" opens the success screen, which tells the paying screens (payStatus 0) when left.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAnswerTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @After
    public void unpaidAgain() {
        // Puts the user-cancel code back, so later tests again get an unpaid answer.
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    @Test
    public void paidAnswerIsConfirmedByTheServerBeforeSuccess() throws Exception {
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-5\",\"nonceStr\":\"n\",\"sign\":\"s\"}");
        // The productName "职位置顶" is what the success screen's first line names.
        api.answer(ApiConfig.api("pay/result"), "{\"code\":0,\"tradeState\":\"SUCCESS\",\"orderNum\":\"O5\","
                + "\"orderInfo\":{\"productName\":\"职位置顶\",\"headerNum\":\"O5\",\"totalPrice\":\"30\",\"payPrice\":\"30\"}}");
        final List<Integer> told = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 records a broadcast that arrives without payStatus.
                told.add(intent.getIntExtra("payStatus", -1));
            }
        }, new IntentFilter("action.wx.pay.result.ok.finish"), Context.RECEIVER_NOT_EXPORTED);
        // This must be set before startPay, so that the answer screen carries ERR_OK.
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_OK);
        PayBaseAct act = Robolectric.buildActivity(PayBaseAct.class).setup().get();
        act.startPay("O5", "no-5", 102, null);
        // peek leaves the intent queued, so getNextStartedActivity below takes that same intent.
        AppFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Building the answer screen alone has broadcast nothing yet.
        assertTrue(told.isEmpty());

        PayResultFailAct result = AppFlow.next(answer, PayResultFailAct.class);
        // The result screen starts the next screen only after asking pay/result.
        AppFlow.until(() -> shadowOf(result).peekNextStartedActivity() != null);
        PayResultSuccessAct success = AppFlow.next(result, PayResultSuccessAct.class);
        assertEquals("您购买的职位置顶已支付成功", ((TextView) success.findViewById(R.id.tv_result_line1)).getText().toString());
        AppFlow.tap(success, R.id.tv_btn);
        // Leaving the success screen broadcasts exactly once, with payStatus 0.
        assertEquals("[0]", told.toString());
    }
}
