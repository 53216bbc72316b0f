/*
 * Follows a boss from the card page of the my tab, through a re-hiring link, to the job picker and
 * then to the pack payment screen. Every server answer is registered before the main screen
 * starts: jobs with payCardStatus 0 and 1, a use call that reports canEmploy 0, the packs and
 * price, then the order and prepay. The test shows that the job with status 0 is refused without a
 * dialog, that the other job is used and passed to SecondEmployPayAct, and that one tap prepares
 * one payment. An unpaid answer from WeChat, handled through HotJobPayTest's helpers, leaves the
 * pay screen open.
 */
package com.mitera.directhires.jobs;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.secondemploy.JobSelectAct;
import com.mitera.directhires.module.secondemploy.SecondEmployPayAct;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: a boss follows the re-hiring link of the card page opened from the my tab, picks a job
 * (one whose card state forbids it is not taken), has no re-hiring card left and is sent to pay
 * for a pack; WeChat pay, whose stand-in answers unpaid, leaves the pay screen open for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class RehireSelectTest {

    /**
     * The link carries the shop id 9 that the job request must send as shopId; name and picV2 are
     * URL-encoded.
     */
    private static final String LINK = "shopzp://open?type=flashcardSelectJob&id=9&name=%E5%B0%8F%E9%9D%A2%E9%A6%86"
            + "&picV2=http%3A%2F%2F127.0.0.1%2Fa.jpg";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void pickedJobIsPaidForWhenNoCardIsLeftAndPayIsLeftUnpaid() throws Exception {
        // Job 65 has payCardStatus 0 and is refused; job 66 has 1 and goes on to the dialog.
        api.answer(ApiConfig.api("secondemploy/jobs"), "{\"code\":0,\"canEmploy\":1,\"jobs\":["
                + "{\"jobId\":65,\"title\":\"收银\",\"payCardStatus\":0},{\"jobId\":66,\"title\":\"服务员\",\"payCardStatus\":1}]}");
        // canEmploy 0 in the use answer means no re-hiring card is left, which sends the picker to
        // the pay screen.
        api.answer(ApiConfig.api("secondemploy/use"), "{\"code\":0,\"canEmploy\":0}");
        api.answer(ApiConfig.api("secondemploy/packs"), "{\"code\":0,\"result\":[{\"subtype\":1,\"prePriceStr\":\"9元\"},"
                + "{\"subtype\":2,\"prePriceStr\":\"19元\"}],\"description\":[\"置顶三天\"]}");
        api.answer(ApiConfig.api("secondemploy/price"), "{\"code\":0,\"savePrice\":\"微信支付9元\"}");
        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"o-1\",\"orderNo\":\"n-1\",\"payType\":0}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"p-1\",\"nonceStr\":\"x\",\"sign\":\"s\"}");
        // Signs in a boss with uid 9, the same id the link carries.
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.resume_row);
        WebViewActivity page = AppFlow.next(main, WebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // The link goes straight to the page's WebViewClient, as a click in the page would, so the
        // app's own link handling opens the picker.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, LINK);
        JobSelectAct select = AppFlow.next(page, JobSelectAct.class);

        ListView list = ((SwipeRefreshListView) select.findViewById(R.id.mySwipeRefreshListView)).getRefreshableView();
        // Rows arrive after the jobs request is answered, so the test waits for both.
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        assertTrue(AppFlow.request(api, "secondemploy/jobs").contains("\"shopId\":\"9\""));
        // A job that cannot be re-hired for is not taken.
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        AppFlow.toast();
        // A refused job gets a toast and never opens the confirm dialog.
        assertNull(ShadowDialog.getLatestDialog());
        list.performItemClick(list, list.getHeaderViewsCount() + 1, 1);
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null);
        AppFlow.tapInLatestDialog("确定");
        // Confirming sends secondemploy/use; the wait ends once the picker starts its next screen,
        // after the answer.
        AppFlow.until(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertTrue(AppFlow.request(api, "secondemploy/use").contains("66"));
        SecondEmployPayAct pay = AppFlow.next(select, SecondEmployPayAct.class);
        assertEquals("服务员", ((Job) pay.getIntent().getSerializableExtra("job")).title);

        TextView intro = pay.findViewById(R.id.tv_intro1);
        AppFlow.until(() -> "置顶三天".equals(intro.getText().toString()));
        // The silver price shows the prePriceStr of the first pack, "9元".
        assertEquals("9元", ((TextView) pay.findViewById(R.id.tv_silver_price)).getText().toString());
        AppFlow.tap(pay, R.id.pay_view);
        HotJobPayTest.awaitWeChat();
        assertTrue(AppFlow.request(api, "order/submit").contains("66"));
        assertTrue(AppFlow.request(api, "pay/prepare").contains("o-1"));
        // One tap prepares one payment: no second pay/prepare follows the first.
        Thread.sleep(300);
        assertEquals(1, AppFlow.count(api, "pay/prepare"));

        // WeChat answers unpaid: the pay screen stays for another try.
        HotJobPayTest.answerUnpaid();
        // An unpaid answer leaves the screen open, so the boss can pay again.
        assertFalse(pay.isFinishing());
    }
}
