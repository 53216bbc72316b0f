package com.mitera.directhires.payments;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.cardticket.activity.ChatingCardAct;
import com.mitera.directhires.module.coupons.activity.MyCouponsAct;
import com.mitera.directhires.module.coupons.dialog.ObtainCouponsSuccessDialog;
import com.mitera.directhires.module.coupons.dialog.SkyDropCouponsDialog;
import com.mitera.directhires.module.coupons.dialog.VersionNonsupportCouponsDialog;
import com.mitera.directhires.module.credit.activity.CreditActB;
import com.mitera.directhires.module.credit.activity.CreditLevelIntroAct;
import com.mitera.directhires.module.credit.activity.CreditPromoteAct;
import com.mitera.directhires.module.credit.dialog.CreditOpenDialog;
import com.mitera.directhires.module.giftpacks.GiftPacksAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.member.activity.MemberBuyAct;
import com.mitera.directhires.module.pay.activity.MyPayOrderListAct;
import com.mitera.directhires.module.pay.activity.MyUnPayOrderListAct;
import com.mitera.directhires.module.pay.activity.OrderDetailAct;
import com.mitera.directhires.module.pay.activity.PayResultFailAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of payments and benefits, each from the app's start: the signed-in boss's launcher, whose job-seeker list
 * carries the server's adverts (a tapped advert opens its shopzp address: my orders, the member purchase, my coupons,
 * the gift packs, the card tickets), or the boss's "my" tab (the credit score). Purchases are answered unpaid by the
 * WeChat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** Opens the boss's launcher with an advert of the address in the job-seeker list, taps it, returns the launcher. */
    private MainActivity tapAdvert(String url) throws Exception {
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":[{}],"
                + "\"bossAdv\":[{\"position\":0,\"url\":\"" + url + "\"}]}},\"common.ad\":{\"code\":0}}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 7);
        final ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        AppFlow.tap(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_adv));
        return main;
    }

    /** My orders (advert shopzp ?type=orderList), its one order H100 from the server, then that order's detail. */
    private OrderDetailAct openOrder() throws Exception {
        api.answer(ApiConfig.api("order/list"), "{\"code\":0,\"hasMore\":false,\"orderProduct\":[{\"headerNum\":\"H100\"}]}");
        MyPayOrderListAct orders = AppFlow.next(tapAdvert("shopzp://m?type=orderList"), MyPayOrderListAct.class);
        final ListView list = ((SwipeRefreshListView) orders.findViewById(R.id.lv_pay_order)).getRefreshableView();
        AppFlow.until(() -> list.getAdapter() != null && AppFlow.rows(list) == 1);
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), list.getHeaderViewsCount(), 0);
        return AppFlow.next(orders, OrderDetailAct.class);
    }

    /** My coupons (advert shopzp ?type=myCoupon), the server answering the list with the JSON. */
    private MyCouponsAct openMyCoupons(String list) throws Exception {
        api.answer(ApiConfig.api("coupon/list"), list);
        MainActivity main = tapAdvert("shopzp://m?type=myCoupon");
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return AppFlow.next(main, MyCouponsAct.class);
    }

    /** Runs WeChat's answer: the pay answer screen that the WeChat stand-in started. */
    private static void answerOfWeChat() {
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("WeChat was not asked to pay", intent);
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Job 1: my orders (advert shopzp ?type=orderList) → an order → its detail, unpaid → pay now → WeChat answers
     * unpaid → the result screen shows the payment as not done; "I have paid" without paying asks the server again
     * and still shows it not done.
     */
    @Test
    public void unpaidOrderShowsThePaymentNotDone() throws Exception {
        api.answer(ApiConfig.api("order/detail"), "{\"code\":0,\"orderInfo\":{\"headerNum\":\"H100\",\"status\":0,"
                + "\"productName\":\"职位置顶\",\"totalPrice\":\"30\",\"payPrice\":\"30\",\"remainTime\":600}}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-1\",\"nonceStr\":\"n\",\"sign\":\"s\"}");
        api.answer(ApiConfig.api("pay/result"), "{\"code\":0,\"tradeState\":\"NOTPAY\"}");
        OrderDetailAct detail = openOrder();
        AppFlow.until(() -> "订单：待支付".equals(text(detail, R.id.tv_title)));

        AppFlow.tap(detail, R.id.tv_ok);
        PayResultFailAct result = AppFlow.next(detail, PayResultFailAct.class);
        AppFlow.until(() -> AppFlow.request(api, "pay/prepare") != null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(AppFlow.request(api, "pay/prepare").contains("\"orderId\":\"H100\""));
        answerOfWeChat();
        AppFlow.until(() -> text(result, R.id.tv_tip).startsWith("支付未完成"));

        AppFlow.tap(result, R.id.tv_second_pay);
        AppFlow.until(() -> AppFlow.count(api, "pay/result") == 2);
        AppFlow.until(() -> text(result, R.id.tv_tip).startsWith("支付未完成"));
    }

    /**
     * Job 2: the member purchase (advert shopzp ?type=memberCenter) shows the normal grades from the server; an order
     * that the server refuses is told and not paid; the next one goes to WeChat, which answers unpaid: "支付失败".
     */
    @Test
    public void unpaidMembershipIsToldAsFailed() throws Exception {
        api.answer(ApiConfig.api("member/gradeInfo"), "{\"code\":0,\"memberGrades\":[{\"type\":1,\"selected\":1,"
                + "\"gradeInfo\":{\"type\":1,\"name\":\"白银会员\",\"memberComboItems\":[{\"name\":\"1个月\","
                + "\"buttonText\":\"立即开通\",\"selected\":1}]},\"countInfo\":{\"chatCount\":20},\"payInfo\":{\"payStatus\":0}}]}");
        api.answer(ApiConfig.api("member/price"), "{\"code\":0,\"savePrice\":\"30\"}");
        api.answer(ApiConfig.api("order/submit"), "{\"code\":1,\"message\":\"请勿重复下单\"}");
        MemberBuyAct buy = AppFlow.next(tapAdvert("shopzp://m?type=memberCenter&select=1"), MemberBuyAct.class);
        AppFlow.until(() -> buy.findViewById(R.id.tv_member_to_pay_money) != null && "30".equals(text(buy, R.id.tv_member_to_pay_money)));
        assertEquals("20次/天", text(buy, R.id.tv_member_chat_number));

        AppFlow.tap(buy, R.id.ll_member_to_pay);
        AppFlow.until(() -> "请勿重复下单".equals(AppFlow.toast()));
        assertNull(AppFlow.request(api, "pay/prepare"));

        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"M1\",\"orderNo\":\"no-M1\",\"payType\":101}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-2\",\"nonceStr\":\"n\",\"sign\":\"s\"}");
        AppFlow.tap(buy, R.id.ll_member_to_pay);
        AppFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(AppFlow.request(api, "order/submit").contains("\"orderType\":\"101\""));
        answerOfWeChat();
        AppFlow.until(() -> "支付失败".equals(AppFlow.toast()));
    }

    /**
     * Job 3: my coupons (advert shopzp ?type=myCoupon) list the server's coupons; one that needs a newer app version
     * only offers the update; "use" on the other opens its purchase, which is paid with the coupon and answered
     * unpaid: "支付失败".
     */
    @Test
    public void couponIsUsedOnAnUnpaidPurchase() throws Exception {
        api.answer(ApiConfig.api("coupon/list"), "{\"code\":0,\"notUsedCount\":2,\"result\":["
                + "{\"couponId\":\"87\",\"couponName\":\"新版券\",\"updateUrl\":\"http://127.0.0.1/app.apk\"},"
                + "{\"couponId\":\"88\",\"couponName\":\"会员满减券\",\"useUrl\":\"shopzp://m?type=memberCenter&couponId=88\"}]}");
        api.answer(ApiConfig.api("member/gradeInfo"), "{\"code\":0,\"memberGrades\":[{\"type\":1,\"selected\":1,"
                + "\"gradeInfo\":{\"type\":1,\"memberComboItems\":[{\"name\":\"1个月\",\"selected\":1}]},\"payInfo\":{}}]}");
        api.answer(ApiConfig.api("member/price"), "{\"code\":0,\"savePrice\":\"20\",\"couponId\":88}");
        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"M2\",\"orderNo\":\"no-M2\",\"payType\":101}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-3\",\"nonceStr\":\"n\",\"sign\":\"s\"}");
        MainActivity main = tapAdvert("shopzp://m?type=myCoupon");
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyCouponsAct coupons = AppFlow.next(main, MyCouponsAct.class);
        final ListView list = ((SwipeRefreshListView) coupons.findViewById(R.id.list)).getRefreshableView();
        AppFlow.until(() -> list.getAdapter() != null && AppFlow.rows(list) == 2);

        AppFlow.tap(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_coupons_user));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VersionNonsupportCouponsDialog);
        assertNull(shadowOf(coupons).peekNextStartedActivity());

        AppFlow.tap(list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.tv_coupons_user));
        MemberBuyAct buy = AppFlow.next(coupons, MemberBuyAct.class);
        AppFlow.until(() -> buy.findViewById(R.id.tv_member_to_pay_money) != null && "20".equals(text(buy, R.id.tv_member_to_pay_money)));
        AppFlow.tap(buy, R.id.ll_member_to_pay);
        AppFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(AppFlow.request(api, "pay/prepare").contains("\"couponId\":\"88\""));
        // One tap prepares one payment: no second pay/prepare follows the first.
        Thread.sleep(300);
        assertEquals(1, AppFlow.count(api, "pay/prepare"));
        answerOfWeChat();
        AppFlow.until(() -> "支付失败".equals(AppFlow.toast()));
    }

    /** My coupons offer the coupons waiting to be claimed, even with no others, and again once more come after none. */
    @Test
    public void pendingCouponsAreOfferedWheneverThereAreSome() throws Exception {
        SwipeRefreshListView pull = openMyCoupons("{\"code\":0,\"tipsCount\":1}").findViewById(R.id.list);
        AppFlow.until(() -> pull.getRefreshableView().getFooterViewsCount() == 2);
        api.answer(ApiConfig.api("coupon/list"), "{\"code\":0,\"result\":[{\"couponId\":\"88\"}]}");
        pull.autoRefresh();
        AppFlow.until(() -> pull.getRefreshableView().getFooterViewsCount() == 1);
        api.answer(ApiConfig.api("coupon/list"), "{\"code\":0,\"tipsCount\":2,\"result\":[{\"couponId\":\"88\"}]}");
        pull.autoRefresh();
        AppFlow.until(() -> pull.getRefreshableView().getFooterViewsCount() == 2);
    }

    /** My coupons → redeem: the typed code goes to the server; redeemed, its dialog shows the code and "see" closes it. */
    @Test
    public void couponCodeIsRedeemed() throws Exception {
        MyCouponsAct coupons = openMyCoupons("{\"code\":0}");
        AppFlow.tap(coupons, R.id.tv_obtain_coupons_code);
        android.app.Dialog code = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((TextView) code.findViewById(R.id.et_coupons_code)).setText("C100");
        AppFlow.tap(code.findViewById(R.id.tv_confirm_coupons));
        AppFlow.until(() -> ShadowDialog.getLatestDialog() instanceof ObtainCouponsSuccessDialog);
        assertTrue(AppFlow.request(api, "receive/coupon").contains("C100"));
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("C100", ((TextView) done.findViewById(R.id.tv_coupons_code)).getText().toString());
        AppFlow.tap(done.findViewById(R.id.tv_confirm_coupons));
        assertFalse(done.isShowing());
    }

    /** My orders → the unpaid orders, closed: no longer listens for payments. */
    @Test
    public void closedUnpaidOrdersStopListening() throws Exception {
        MyPayOrderListAct orders = AppFlow.next(tapAdvert("shopzp://m?type=orderList"), MyPayOrderListAct.class);
        AppFlow.tap(orders, R.id.rl_go_unpay_list);
        Robolectric.buildActivity(MyUnPayOrderListAct.class, shadowOf(orders).getNextStartedActivity()).setup().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.intentFilter.hasAction("action.wx.pay.result.ok.finish")));
    }

    /**
     * Job 4: the gift packs (advert shopzp ?type=telPack&subtype=order) show the server's phone packs; a tapped size
     * shows its price; the buy confirmation cancelled orders nothing; confirmed, the pack is ordered and paid through
     * WeChat, which answers unpaid: "下单失败！".
     */
    @Test
    public void unpaidGiftPackIsToldAsFailed() throws Exception {
        api.answer(ApiConfig.api("gift/pack/tel"), "{\"code\":0,\"result\":["
                + "{\"id\":1,\"name\":\"电话礼包\",\"amount\":10,\"currentPrice\":30,\"originPrice\":50},"
                + "{\"id\":2,\"name\":\"电话礼包\",\"amount\":20,\"currentPrice\":50,\"originPrice\":100}]}");
        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"G1\",\"orderNo\":\"no-G1\",\"payType\":3}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-4\",\"nonceStr\":\"n\",\"sign\":\"s\"}");
        GiftPacksAct packs = AppFlow.next(tapAdvert("shopzp://m?type=telPack&subtype=order"), GiftPacksAct.class);
        AppFlow.until(() -> packs.findViewById(R.id.tv_gift_pack_2) != null && "20次".equals(text(packs, R.id.tv_gift_pack_2)));
        AppFlow.tap(packs, R.id.tv_gift_pack_2);
        assertEquals("¥50", text(packs, R.id.tv_now_price));

        AppFlow.tap(packs, R.id.ll);
        AppFlow.tapInLatestDialog("取消");
        assertNull(AppFlow.request(api, "order/submit"));

        AppFlow.tap(packs, R.id.ll);
        AppFlow.tapInLatestDialog("确定");
        AppFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String order = AppFlow.request(api, "order/submit");
        assertTrue(order, order.contains("\"packId\":\"2\"") && order.contains("\"orderType\":\"3\""));
        answerOfWeChat();
        AppFlow.until(() -> "下单失败！".equals(AppFlow.toast()));
    }

    /**
     * Job 5: the boss's "my" tab → the credit score row → the credit screen; credit not yet open: the open dialog; the
     * server refusing the evaluation is told and the dialog stays; accepted, the score shows, and "more" opens the
     * level introduction.
     */
    @Test
    public void creditIsOpenedAndItsLevelsShown() throws Exception {
        api.answer(ApiConfig.api("intention/detail"), "{\"code\":0,\"creditStatus\":0}");
        api.answer(ApiConfig.api("credit/evaluate"), "{\"code\":1,\"message\":\"请先完成实名认证\"}");
        api.answer(ApiConfig.api("credit/info"), "{\"code\":0,\"creditScore\":{\"levelStr\":\"信用良好\",\"scores\":85,"
                + "\"trail\":\"35\",\"picImg\":\"\",\"privilegeList\":[{\"brief\":\"优先展示\",\"picImg\":\"\"}]}}");
        api.answer(ApiConfig.api("credit/level"), "{\"code\":0,\"slefLevel\":3,\"slefLevelTitle\":\"信用良好\",\"levelList\":[]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 7);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.credit_score_row);
        CreditActB credit = AppFlow.next(main, CreditActB.class);
        AppFlow.until(() -> ShadowDialog.getLatestDialog() instanceof CreditOpenDialog);

        android.app.Dialog open = ShadowDialog.getLatestDialog();
        AppFlow.tap(open.findViewById(R.id.tv_confirm));
        AppFlow.until(() -> "请先完成实名认证".equals(AppFlow.toast()));
        assertTrue(open.isShowing());

        api.answer(ApiConfig.api("credit/evaluate"), "{\"code\":0}");
        AppFlow.tap(open.findViewById(R.id.tv_confirm));
        AppFlow.until(() -> "信用良好".equals(text(credit, R.id.tv_credit_grade)));
        assertFalse(open.isShowing());

        AppFlow.tap(credit, R.id.tv_credit_privilege_more);
        CreditLevelIntroAct levels = AppFlow.next(credit, CreditLevelIntroAct.class);
        AppFlow.until(() -> "您的信用等级：信用良好".equals(text(levels, R.id.tv_credit_level_title)));
    }

    /**
     * Job 5 with credit already open on the server: the score shows at once (a score without privileges too), and
     * coming back from the promotion page loads it anew.
     */
    @Test
    public void openCreditIsLoadedAgainOnComingBack() throws Exception {
        api.answer(ApiConfig.api("intention/detail"), "{\"code\":0,\"creditStatus\":1}");
        api.answer(ApiConfig.api("credit/info"), "{\"code\":0,\"creditScore\":{\"levelStr\":\"信用良好\",\"scores\":85,"
                + "\"trail\":\"35\",\"picImg\":\"\",\"privilegeList\":[]}}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 7);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.credit_score_row);
        ActivityController<CreditActB> screen = Robolectric.buildActivity(CreditActB.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CreditActB credit = AppFlow.answered(screen.get());
        AppFlow.until(() -> "信用良好".equals(text(credit, R.id.tv_credit_grade)));

        AppFlow.tap(credit, R.id.tv_credit_strategy_more);
        assertEquals(CreditPromoteAct.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
        api.answer(ApiConfig.api("credit/info"), "{\"code\":0,\"creditScore\":{\"levelStr\":\"信用极好\",\"scores\":95,"
                + "\"trail\":\"10\",\"picImg\":\"\",\"privilegeList\":[]}}");
        screen.pause().stop().resume();
        AppFlow.until(() -> "信用极好".equals(text(credit, R.id.tv_credit_grade)));
    }

    /**
     * The launcher's coupon drop (popup 70001) whose list is empty opens, and its claim sends nothing and leaves no
     * loading dialog behind.
     */
    @Test
    public void emptyCouponDropOpensAndClaimsNothing() throws Exception {
        api.answer(ApiConfig.api("popup/main"), "{\"code\":0,\"priority\":70001,\"couponList\":[]}");
        AppFlow.start(ROLE.BOSS, 7);
        AppFlow.until(() -> ShadowDialog.getLatestDialog() instanceof SkyDropCouponsDialog);
        android.app.Dialog drop = ShadowDialog.getLatestDialog();
        assertTrue(drop.isShowing());

        AppFlow.tap(drop.findViewById(R.id.tv_obtain_coupons));
        assertSame(drop, ShadowDialog.getLatestDialog());
        assertNull(AppFlow.request(api, "receive/coupon"));
    }

    /**
     * Job 6: the chat card shop (advert shopzp ?type=cardChatCoupons) lists the server's card packs; an order that the
     * server refuses is told and not paid; the next one opens its pay result screen and goes to WeChat, which answers
     * unpaid: the payment shows as not done.
     */
    @Test
    public void unpaidCardPackShowsThePaymentNotDone() throws Exception {
        api.answer(ApiConfig.api("card/pack/list"), "{\"code\":0,\"result\":[{\"id\":5,\"packType\":\"沟通卡10张\",\"type\":1}]}");
        api.answer(ApiConfig.api("order/submit"), "{\"code\":1,\"message\":\"该卡券已售罄\"}");
        api.answer(ApiConfig.api("pay/result"), "{\"code\":0,\"tradeState\":\"NOTPAY\"}");
        ChatingCardAct shop = AppFlow.next(tapAdvert("shopzp://m?type=cardChatCoupons"), ChatingCardAct.class);
        final ListView list = shop.findViewById(R.id.lv_card_packs);
        AppFlow.until(() -> AppFlow.rows(list) == 1);
        assertEquals("沟通卡10张", list.getItemAtPosition(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppFlow.until(() -> "该卡券已售罄".equals(AppFlow.toast()));
        assertNull(AppFlow.request(api, "pay/prepare"));

        api.answer(ApiConfig.api("order/submit"), "{\"code\":0,\"orderId\":\"C9\",\"orderNo\":\"no-C9\",\"payType\":4}");
        api.answer(ApiConfig.api("pay/prepare"), "{\"code\":0,\"prepayId\":\"wx-9\",\"nonceStr\":\"n\",\"sign\":\"s\"}");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppFlow.until(() -> shadowOf(shop).peekNextStartedActivity() != null);
        PayResultFailAct result = AppFlow.next(shop, PayResultFailAct.class);
        AppFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String order = AppFlow.request(api, "order/submit");
        assertTrue(order, order.contains("\"packId\":\"5\"") && order.contains("\"orderType\":\"4\""));
        answerOfWeChat();
        AppFlow.until(() -> text(result, R.id.tv_tip).startsWith("支付未完成"));
    }

    /** An order whose detail the server refuses can still be cancelled: the cancel question shows and is sent. */
    @Test
    public void orderWithARefusedDetailCanBeCancelled() throws Exception {
        api.answer(ApiConfig.api("order/detail"), "{\"code\":1,\"message\":\"订单查询失败\"}");
        OrderDetailAct detail = openOrder();
        assertEquals("订单查询失败", AppFlow.toast());

        AppFlow.tap(detail, R.id.tv_cancel);
        AppFlow.tapInLatestDialog("狠心取消");
        AppFlow.until(() -> AppFlow.request(api, "order/cancel") != null);
        assertTrue(AppFlow.request(api, "order/cancel").contains("\"headerNum\":\"H100\""));
    }
}
