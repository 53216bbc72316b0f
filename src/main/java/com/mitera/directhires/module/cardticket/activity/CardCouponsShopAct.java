package com.mitera.directhires.module.cardticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.pay.activity.PayResultFailAct;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import net.api.PackListResponse;
import net.callback.ApiCallback;

/**
 * The card coupon shop: the card packs of one kind on sale; a tap buys the pack, paid whole, through WeChat pay. The shops of the
 * chat cards, the speed-call phone cards and the super refresh cards are this screen with their kind.
 */
public class CardCouponsShopAct extends BaseActivity implements AdapterView.OnItemClickListener {
    /** Order type of the card pack orders, as the pay result broadcast names it. */
    private static final int ORDER_TYPE_CARD_PACK = 4;

    private final List<PackListResponse.PackItem> packs = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private LinearLayout emptyView;

    /** Opens the shop; fromResume tells it was opened for the resumes named in names. */
    public static void launch(Context context, boolean fromResume, String names) {
        start(context, fromResume, names);
    }

    /** Opens the shop; fromResume tells it was opened for the resumes named in names. */
    public static void start(Context context, boolean fromResume, String names) {
        Intent intent = new Intent(context, CardCouponsShopAct.class);
        intent.putExtra("fromResume", fromResume);
        intent.putExtra("names", names);
        open(context, intent);
    }

    static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the shop of one kind of cards for a coupon: how the coupon is chosen, the coupon, where
     * the shop was opened from and the list id.
     */
    static void openForCoupon(Context context, Class<? extends CardCouponsShopAct> shop, int select, String couponId,
                              int source, String lid) {
        Intent intent = new Intent(context, shop);
        intent.putExtra("coupons_select_type", select);
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        intent.putExtra("lid", lid);
        open(context, intent);
    }

    /** The kind of card packs that this shop sells. */
    protected String getKind() {
        return "all";
    }

    /** The shop's title. */
    protected String getShopTitle() {
        return "卡券商城";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_card_coupons_shop);
        initTitle(getShopTitle(), true);
        String names = getIntent().getStringExtra("names");
        TextView tip = findViewById(R.id.tv_card_shop_tip);
        tip.setText(TextUtils.isEmpty(names) ? "" : "购买卡券后可查看" + names + "的联系方式");
        tip.setVisibility(TextUtils.isEmpty(names) ? View.GONE : View.VISIBLE);
        emptyView = findViewById(R.id.ll_card_empty);
        ListView list = findViewById(R.id.lv_card_packs);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        loadPacks();
    }

    /** Asks the server for the card packs of this shop's kind. */
    private void loadPacks() {
        CardPackListRequest request = new CardPackListRequest(new ApiCallback<PackListResponse>() {
            @Override
            public void onSuccess(ApiData<PackListResponse> data) {
                packs.clear();
                adapter.clear();
                if (data.resp != null && data.resp.result != null) {
                    packs.addAll(data.resp.result);
                }
                for (PackListResponse.PackItem pack : packs) {
                    adapter.add(pack.packType);
                }
                emptyView.setVisibility(packs.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
            }
        });
        request.kind = getKind();
        HttpExecutor.execute(request);
    }

    /** A tapped pack: submits its order, then pays it with its result screen open (as the order screens do). */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PackListResponse.PackItem pack = packs.get(position);
        Params params = new Params();
        params.put("packId", String.valueOf(pack.id));
        final WxPayHelper helper = WxPayHelper.getInstance(this);
        helper.couponId = -1L;
        helper.payResultCallback = new WxPayHelper.PayResultCallback() {
            @Override
            public void onPayResult(String prepayId, String nonceStr, String sign) {
                helper.payWithCoupon(prepayId, nonceStr, sign, "");
            }
        };
        helper.submitOrder(ORDER_TYPE_CARD_PACK, params, new WxPayHelper.OrderSubmitListener() {
            @Override
            public void onOrderSubmitted(String orderId, String orderNo, int payType) {
                PayResultFailAct.start(CardCouponsShopAct.this, orderId, -1L);
                helper.startPay(CardCouponsShopAct.this, orderId, orderNo, payType, "", "");
            }
        });
    }
}
