/*
 * Shows a gift pack's offers and buys one. onCreate binds the views, adds a header above the offer
 * list, loads up to four banner pictures whose URLs come from intent extras, registers a receiver
 * for the pay result broadcast and asks the server for the offers. A tap on an offer row goes
 * through selectOffer, which marks one offer and puts its price on the buy button. The buy button
 * opens a confirm dialog, and payNow handles the confirmed offer: it picks a pay result callback
 * by whether a coupon is held, sets paying and submits the order. onDestroy unregisters the
 * receiver.
 */
package com.mitera.directhires.module.giftpacks;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.giftpacks.adapter.TelGiftPackAdapter;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import net.api.GiftPackOfferList;

/**
 * A gift pack's detail: its banners and description above the offers of the pack; a tap chooses an offer, the buy
 * button asks to confirm and then buys it through WeChat pay.
 */
public class GiftPacksDetailAct extends BaseActivity implements AdapterView.OnItemClickListener {
    /** Order type of the gift pack orders, as the pay result broadcast names it. */
    private static final int ORDER_TYPE_GIFT_PACK = 3;

    ListView mListView;
    RelativeLayout mRelPack;
    LinearLayout mLinEmpty;
    TextView mTv2Buy;
    SimpleDraweeView mIvBannerTop;
    SimpleDraweeView mIvBannerBottom;
    SimpleDraweeView mIvDetailTop;
    SimpleDraweeView mIvDetailBottom;

    /**
     * Starts empty and is replaced whole through setPackList; selectOffer walks it to set or clear
     * each offer's selected flag.
     */
    private List<GiftPackOfferList.GiftPackOffer> packList = new ArrayList<>();
    private TelGiftPackAdapter adapter;
    /**
     * Null until a row is tapped; onClick opens no dialog while it is null, and payNow reads its
     * name for the order.
     */
    private GiftPackOfferList.GiftPackOffer selectedOffer;
    /** The coupon chosen for the order; null pays it whole. */
    CouponHolder couponHolder;
    private String orderId;
    private int payType;
    /**
     * Set true by payNow just before the order is submitted; read and changed elsewhere through
     * isPaying and setPaying.
     */
    private boolean paying;
    /**
     * Kept in a field so onDestroy unregisters the same instance that onCreate registered.
     */
    private GiftPacksDetailAct$3 payResultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_packs_detail);
        ButterKnife.bind(this);
        // The banner views are assigned by id here, so they are set before showBanner uses them
        // below.
        mIvBannerTop = findViewById(R.id.iv_banner_top);
        mIvBannerBottom = findViewById(R.id.iv_banner_bottom);
        mIvDetailTop = findViewById(R.id.iv_detail_top);
        mIvDetailBottom = findViewById(R.id.iv_detail_bottom);
        // Inflated with the list as parent but not attached, so its layout params suit the list.
        // addHeaderView then puts it at position 0, which shifts every offer's position by one.
        View header = LayoutInflater.from(this).inflate(R.layout.header_gift_packs_detail, mListView, false);
        new GiftPacksDetailAct$HeaderHolder(header);
        mListView.addHeaderView(header);
        adapter = new TelGiftPackAdapter();
        // The header is added before setAdapter, which ListView required before API 19.
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        // Each banner gets its own listener, which sizes that picture once it has loaded; a
        // missing extra hides the view.
        showBanner(mIvBannerTop, getIntent().getStringExtra("bannerTop"), new GiftPacksDetailAct$5(this));
        showBanner(mIvBannerBottom, getIntent().getStringExtra("bannerBottom"), new GiftPacksDetailAct$6(this));
        showBanner(mIvDetailTop, getIntent().getStringExtra("detailTop"), new GiftPacksDetailAct$7(this));
        showBanner(mIvDetailBottom, getIntent().getStringExtra("detailBottom"), new GiftPacksDetailAct$8(this));
        payResultReceiver = new GiftPacksDetailAct$3(this);
        // Listens for the broadcast sent when a WeChat payment finishes; without the unregister in
        // onDestroy the receiver would outlive the activity.
        ActionTracker.getInstance().registerReceiver(this, payResultReceiver, "action.wx.pay.result.ok.finish");
        loadOffers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActionTracker.getInstance().unregisterReceiver(this, payResultReceiver);
    }

    /** Shows a banner picture, sized to the content width by the listener once it has loaded. */
    private void showBanner(SimpleDraweeView view, String url, com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener) {
        // A null URL hides the view and loads nothing.
        if (url == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // Fresco loads the picture asynchronously, so the listener's callbacks run after this
        // returns.
        view.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url)).setControllerListener(listener).build());
    }

    /** Asks the server for the pack's offers; {@link GiftPacksDetailAct$1} shows them. */
    private void loadOffers() {
        HttpExecutor.execute(new ApiRequest<GiftPackOfferList>(new GiftPacksDetailAct$1(this)) {
            @Override
            public String getUrl() {
                return ApiConfig.api("gift/pack/offer");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the header, so position 0 is the header; the instanceof check
        // skips it and any row that is not an offer.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof GiftPackOfferList.GiftPackOffer) {
            selectOffer(this, (GiftPackOfferList.GiftPackOffer) item);
        }
    }

    /** The buy button: asks to confirm the chosen offer. */
    public void onClick(View v) {
        // With no chosen offer, only a toast is shown.
        if (selectedOffer == null) {
            T.ss("请选择礼包");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, new GiftPacksDetailAct$4(this));
        dialog.setTitle("确认购买");
        dialog.setContent("确认购买" + selectedOffer.name + "？");
        dialog.show();
    }

    static List<GiftPackOfferList.GiftPackOffer> getPackList(GiftPacksDetailAct act) {
        return act.packList;
    }

    static void setPackList(GiftPacksDetailAct act, List<GiftPackOfferList.GiftPackOffer> list) {
        act.packList = list;
    }

    static TelGiftPackAdapter getAdapter(GiftPacksDetailAct act) {
        return act.adapter;
    }

    /** Chooses the offer and marks it in the list. */
    static void selectOffer(GiftPacksDetailAct act, GiftPackOfferList.GiftPackOffer offer) {
        act.selectedOffer = offer;
        // Offers are compared by identity: with three offers and the second tapped, the flags
        // become 0, 1, 0. If offer is not in the list, all become 0.
        for (GiftPackOfferList.GiftPackOffer o : act.packList) {
            o.selected = o == offer ? 1 : 0;
        }
        // Refreshes the adapter so the rows redraw their selected state.
        act.adapter.notifyDataSetChanged();
        act.mTv2Buy.setText("立即购买 ¥" + offer.currentPrice);
    }

    /** The width that banners are sized to. */
    static int getContentWidth(GiftPacksDetailAct act) {
        // Uses the screen width kept in ScreenConfig when it is positive. Otherwise it falls back
        // to the list's width, which is 0 until the list has been laid out.
        return ScreenConfig.screenWidth > 0 ? ScreenConfig.screenWidth : act.mListView.getWidth();
    }

    static void setOrderId(GiftPacksDetailAct act, String orderId) {
        act.orderId = orderId;
    }

    static String getOrderId(GiftPacksDetailAct act) {
        return act.orderId;
    }

    static void setPayType(GiftPacksDetailAct act, int payType) {
        act.payType = payType;
    }

    static boolean isPaying(GiftPacksDetailAct act) {
        return act.paying;
    }

    static void setPaying(GiftPacksDetailAct act, boolean paying) {
        act.paying = paying;
    }

    static void showToast(GiftPacksDetailAct act, String msg) {
        T.ss(msg);
    }

    /** The confirmed offer: submits its order; {@link GiftPacksDetailAct$11} then starts paying it. */
    static void payNow(GiftPacksDetailAct act) {
        WxPayHelper helper = WxPayHelper.getInstance(act);
        // A coupon counts only when both the holder and its coupon are non-null; the callback then
        // receives that holder.
        if (act.couponHolder != null && act.couponHolder.coupon != null) {
            helper.payResultCallback = new GiftPacksDetailAct$12(act, act.couponHolder);
        } else {
            helper.payResultCallback = new GiftPacksDetailAct$2(act);
        }
        // Only the pack name goes with the order.
        Params params = new Params();
        params.put("packName", act.selectedOffer.name);
        // Set before submitOrder, so it is already true when any callback runs.
        act.paying = true;
        // Order type 3 marks a gift pack order; GiftPacksDetailAct$11 receives the submitted
        // order.
        helper.submitOrder(ORDER_TYPE_GIFT_PACK, params, new GiftPacksDetailAct$11(act));
    }
}
