/*
 * Sells the phone gift packs. onCreateView registers a receiver for the pay result broadcast and
 * asks the server for the packs. showGiftPacks splits the returned list into the main pack's sizes
 * (the first three) and the reaper pack's (the rest), and preselects the first of each. Size taps
 * move the selection through pick and redraw prices and labels through showSelected. Pack taps go
 * through confirmBuy, which stores the pack in toBuy before the dialog; handleDialogConfirm then
 * sets the coupon on WxPayHelper, raises payPending and submits the order. onDestroyView
 * unregisters the receiver.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.views.LoadingLayout;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import net.api.GiftPackListResp;
import net.api.TelGiftPackListResp;

/**
 * The phone gift packs on sale: two packs (the main one and the "reaper" one), each in up to three sizes. A tap on a
 * size chooses it, a tap on a pack asks to confirm and then buys the chosen size through WeChat pay.
 */
public class TelGiftPacksFragment extends BaseFragment {
    /** Order type of the gift pack orders, as the pay result broadcast names it. */
    private static final int ORDER_TYPE_GIFT_PACK = 3;

    LoadingLayout mLoadingLayout;
    TextView tvTitleTip;
    TextView tvTitleTipReaper;
    TextView tvTitle;
    TextView tvTitleReaper;
    SimpleDraweeView ivGift;
    SimpleDraweeView ivGiftReaper;
    TextView tvTitleDesc;
    TextView tvTitleDescReaper;
    TextView tvOriginPrice;
    TextView tvOriginPriceReaper;
    TextView tvPrice;
    TextView tvPriceReaper;
    TextView tvNowPrice;
    TextView tvNowPriceReaper;
    TextView tvGiftPackTip;
    TextView tvGiftPackTipReaper;
    TextView tvShortPrice;
    TextView tvShortPriceReaper;
    TextView tvGiftPack1;
    TextView tvGiftPack2;
    TextView tvGiftPack3;
    TextView tvGiftPackReaper1;
    TextView tvGiftPackReaper2;
    TextView tvGiftPackReaper3;
    RelativeLayout rlMainGiftPack;
    RelativeLayout rlMainGiftPackReaper;
    ScrollView mSlMain;
    LinearLayout mLinEmpty;

    /** The sizes of the main pack and of the reaper pack. */
    private final List<GiftPackListResp.GiftPackItem> mainPacks = new ArrayList<>();
    /**
     * Receives every item from the fourth on, while showSelected draws only the first three of
     * them.
     */
    private final List<GiftPackListResp.GiftPackItem> reaperPacks = new ArrayList<>();
    /**
     * Both start null. showGiftPacks sets them, and pick keeps the old value when a size index has
     * no pack.
     */
    private GiftPackListResp.GiftPackItem selectedMain;
    private GiftPackListResp.GiftPackItem selectedReaper;
    /** The pack that the confirm dialog buys. */
    private GiftPackListResp.GiftPackItem toBuy;
    /** The coupon chosen for the order; null pays it whole. */
    CouponHolder couponHolder;
    private String orderId;
    private int payType;
    /**
     * Raised by handleDialogConfirm and lowered by showOrderFailed; isPayPending tells whether a
     * payment started here still awaits its result.
     */
    private boolean payPending;
    /**
     * Kept so onDestroyView unregisters the instance that onCreateView registered.
     */
    private TelGiftPacksFragment$5 payResultReceiver;

    public static TelGiftPacksFragment newInstance() {
        return new TelGiftPacksFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tel_gift_packs, container, false);
        ButterKnife.bind(this, view);
        payResultReceiver = new TelGiftPacksFragment$5(this);
        // It registers once per created view and unregisters in onDestroyView, so a recreated view
        // does not stack receivers.
        ActionTracker.getInstance().registerReceiver(getActivity(), payResultReceiver, "action.wx.pay.result.ok.finish");
        loadPacks();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActionTracker.getInstance().unregisterReceiver(getActivity(), payResultReceiver);
    }

    /** Asks the server for the phone gift packs; {@link TelGiftPacksFragment$1} shows them. */
    private void loadPacks() {
        HttpExecutor.execute(new ApiRequest<TelGiftPackListResp>(new TelGiftPacksFragment$1(this)) {
            @Override
            public String getUrl() {
                return ApiConfig.api("gift/pack/tel");
            }
        });
    }

    /** Handles the size and pack taps. */
    public void onClick(View v) {
        int id = v.getId();
        // Maps the size id to index 0, 1 or 2: tv_gift_pack_2 gives 1. With only two main sizes,
        // index 2 leaves the selection as it was.
        if (id == R.id.tv_gift_pack_1 || id == R.id.tv_gift_pack_2 || id == R.id.tv_gift_pack_3) {
            selectedMain = pick(mainPacks, id == R.id.tv_gift_pack_1 ? 0 : id == R.id.tv_gift_pack_2 ? 1 : 2, selectedMain);
            showSelected(selectedMain, tvNowPrice, tvOriginPrice, tvGiftPack1, tvGiftPack2, tvGiftPack3, mainPacks);
        } else if (id == R.id.tv_gift_pack_reaper_1 || id == R.id.tv_gift_pack_reaper_2 || id == R.id.tv_gift_pack_reaper_3) {
            selectedReaper = pick(reaperPacks, id == R.id.tv_gift_pack_reaper_1 ? 0 : id == R.id.tv_gift_pack_reaper_2 ? 1 : 2, selectedReaper);
            showSelected(selectedReaper, tvNowPriceReaper, tvOriginPriceReaper, tvGiftPackReaper1, tvGiftPackReaper2, tvGiftPackReaper3, reaperPacks);
        } else if (id == R.id.ll_gift_pack_reaper_1 || id == R.id.ll_gift_pack_reaper) {
            confirmBuy(selectedReaper);
        } else {
            confirmBuy(selectedMain);
        }
    }

    /**
     * Returns packs[index] if it exists, else current: with two packs and index 2, current comes
     * back unchanged.
     */
    private static GiftPackListResp.GiftPackItem pick(List<GiftPackListResp.GiftPackItem> packs, int index, GiftPackListResp.GiftPackItem current) {
        return index < packs.size() ? packs.get(index) : current;
    }

    private void confirmBuy(GiftPackListResp.GiftPackItem pack) {
        // Does nothing when no size is chosen, as for the reaper pack when it has no items.
        if (pack == null) {
            return;
        }
        // Set before the dialog shows because handleDialogConfirm reads it after the user
        // confirms; a second confirmBuy before confirming replaces it.
        toBuy = pack;
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), new TelGiftPacksFragment$6(this));
        dialog.setTitle("确认购买");
        dialog.setContent("确认购买" + pack.name + "（¥" + pack.currentPrice + "）？");
        dialog.show();
    }

    /** Shows the packs: the first three sizes are the main pack's, the next three the reaper pack's. */
    static void showGiftPacks(TelGiftPacksFragment fragment, List<GiftPackListResp.GiftPackItem> packs) {
        // Clearing first makes a later response replace the lists rather than append to them.
        fragment.mainPacks.clear();
        fragment.reaperPacks.clear();
        // The index alone decides the pack: five items give main = items 0 to 2 and reaper = items
        // 3 and 4.
        for (int i = 0; i < packs.size(); i++) {
            (i < 3 ? fragment.mainPacks : fragment.reaperPacks).add(packs.get(i));
        }
        // The reaper area is hidden when there are three items or fewer.
        fragment.rlMainGiftPackReaper.setVisibility(fragment.reaperPacks.isEmpty() ? View.GONE : View.VISIBLE);
        // Takes the first main size without a check, so packs must hold at least one item.
        fragment.selectedMain = fragment.mainPacks.get(0);
        fragment.selectedReaper = fragment.reaperPacks.isEmpty() ? null : fragment.reaperPacks.get(0);
        fragment.showPack(fragment.selectedMain, fragment.tvTitle, fragment.tvTitleDesc, fragment.ivGift);
        fragment.showSelected(fragment.selectedMain, fragment.tvNowPrice, fragment.tvOriginPrice,
                fragment.tvGiftPack1, fragment.tvGiftPack2, fragment.tvGiftPack3, fragment.mainPacks);
        // Reaper views are filled only when the reaper pack has a size; otherwise its area stays
        // hidden.
        if (fragment.selectedReaper != null) {
            fragment.showPack(fragment.selectedReaper, fragment.tvTitleReaper, fragment.tvTitleDescReaper, fragment.ivGiftReaper);
            fragment.showSelected(fragment.selectedReaper, fragment.tvNowPriceReaper, fragment.tvOriginPriceReaper,
                    fragment.tvGiftPackReaper1, fragment.tvGiftPackReaper2, fragment.tvGiftPackReaper3, fragment.reaperPacks);
        }
    }

    private void showPack(GiftPackListResp.GiftPackItem pack, TextView title, TextView desc, SimpleDraweeView image) {
        title.setText(pack.name);
        desc.setText(pack.packTypeStr);
        // A null pic leaves the image as it was.
        if (pack.pic != null) {
            image.setImageURI(pack.pic);
        }
    }

    private void showSelected(GiftPackListResp.GiftPackItem selected, TextView nowPrice, TextView originPrice,
                              TextView size1, TextView size2, TextView size3, List<GiftPackListResp.GiftPackItem> packs) {
        // Prices are shown as the server's values after a yuan sign, with no formatting.
        nowPrice.setText("¥" + selected.currentPrice);
        originPrice.setText("¥" + selected.originPrice);
        TextView[] sizes = {size1, size2, size3};
        for (int i = 0; i < sizes.length; i++) {
            // Labels past the number of sizes are hidden: two sizes show labels 1 and 2 and hide
            // 3. Selection compares items by identity, so only the selected item's label is
            // marked.
            sizes[i].setVisibility(i < packs.size() ? View.VISIBLE : View.GONE);
            if (i < packs.size()) {
                sizes[i].setText(packs.get(i).amount + "次");
                sizes[i].setSelected(packs.get(i) == selected);
            }
        }
    }

    /** The confirmed pack: submits its order; {@link TelGiftPacksFragment$2} then starts paying it. */
    static void handleDialogConfirm(TelGiftPacksFragment fragment) {
        WxPayHelper helper = WxPayHelper.getInstance(fragment.getActivity());
        // A coupon applies only when the holder and its coupon are non-null, and its id must parse
        // as a long or parseLong throws.
        if (fragment.couponHolder != null && fragment.couponHolder.coupon != null) {
            helper.couponId = Long.parseLong(fragment.couponHolder.coupon.getCouponId());
            helper.payResultCallback = new TelGiftPacksFragment$3(fragment, fragment.couponHolder);
        } else {
            // couponId is set in both branches, so any value left on the helper by an earlier
            // purchase is replaced; -1 marks no coupon.
            helper.couponId = -1L;
            helper.payResultCallback = new TelGiftPacksFragment$4(fragment);
        }
        Params params = new Params();
        // The order names the pack by its id; toBuy is set because confirmBuy stored it before the
        // dialog appeared.
        params.put("packId", String.valueOf(fragment.toBuy.id));
        // Raised before submitOrder so it is already true when any callback runs.
        fragment.payPending = true;
        helper.submitOrder(ORDER_TYPE_GIFT_PACK, params, new TelGiftPacksFragment$2(fragment));
    }

    static void setOrderId(TelGiftPacksFragment fragment, String orderId) {
        fragment.orderId = orderId;
    }

    static String getOrderId(TelGiftPacksFragment fragment) {
        return fragment.orderId;
    }

    static void setPayType(TelGiftPacksFragment fragment, int payType) {
        fragment.payType = payType;
    }

    /** Whether a payment started here waits for its answer. */
    static boolean isPayPending(TelGiftPacksFragment fragment) {
        return fragment.payPending;
    }

    /** The server refused the order. */
    static void showOrderFailed(TelGiftPacksFragment fragment, String msg) {
        // Lowered so that isPayPending reports no payment awaiting its result.
        fragment.payPending = false;
        T.ss(msg);
    }
}
