/*
 * Shows the user's expired coupons in a list, with an empty-state layout when there are none.
 * onCreate binds the views, records a view action and hands an initially empty list to the
 * adapter. It then adds a footer and starts one network request. On success the request refills
 * that same list or swaps to the empty layout, and the progress dialog shown before the request is
 * dismissed on completion.
 */
package com.mitera.directhires.module.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.coupons.adapter.MyCouponsAdapter;
import com.mitera.directhires.module.coupons.model.CouponApi;
import com.mitera.directhires.module.coupons.model.CouponFilter;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.CouponListResponse;

/**
 * 优惠券过期页面
 */

public class ExpiredCouponsAct extends BaseActivity {

    @BindView(R.id.lv_expired_coupons)
    ListView mLvExpiredCoupons;
    @BindView(R.id.ll_no_coupons)
    LinearLayout mLlNoCoupons;

    /**
     * The same list instance given to the adapter in onCreate; onSuccess clears and refills it,
     * then passes it to the adapter again.
     */
    private List<CouponsBean> coupons;
    MyCouponsAdapter adapter;

    /**
     * Entry point for other screens; it launches through ActivityLauncher with an explicit Intent
     * carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ExpiredCouponsAct.class);
        ActivityLauncher.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this,false,false);
        setContentView(R.layout.act_expired_coupons);
        ButterKnife.bind(this);
        ActionReporter.postAction("coupon_outoftime");
        coupons = new ArrayList<>();
        adapter = new MyCouponsAdapter();
        adapter.setData(coupons);
        // The footer is added before setAdapter, since ListView on earlier platform releases only
        // accepts footers before an adapter is set.
        addEmptyFooter();
        mLvExpiredCoupons.setAdapter(adapter);
        loadExpiredCoupons();
    }

    private void loadExpiredCoupons() {
        CouponFilter filter = new CouponFilter();
        filter.overTime = 1;
        showProgressDialog("正在加载...");
        CouponApi.getCouponList(new RequestCallback<CouponListResponse, ErrorReason>() {

            @Override
            public void onFailed(ErrorReason errorReason) {

            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CouponListResponse response) {
                // The response can arrive after the activity has started finishing; returning
                // early keeps its views untouched then.
                if (isFinishing()) {
                    return;
                }
                // A null response, a null result or an empty result all fall to the else branch
                // and show the empty layout. For example, a result of three coupons shows the list
                // with exactly those three, after any earlier entries are cleared.
                if (response != null && response.getResult() != null && response.getResult().size() > 0) {
                    mLvExpiredCoupons.setVisibility(View.VISIBLE);
                    mLlNoCoupons.setVisibility(View.GONE);
                    coupons.clear();
                    adapter.getData().clear();
                    coupons.addAll(response.getResult());
                    adapter.setData(coupons);
                } else {
                    mLlNoCoupons.setVisibility(View.VISIBLE);
                    mLvExpiredCoupons.setVisibility(View.GONE);
                }
            }
        }, filter);
    }

    /**
     * Inflates a coupon row with its value, description and deadline hidden and appends it below
     * the coupons as a non-data footer. Inflating with a null parent means the row root's layout
     * params from XML are not applied.
     */
    private void addEmptyFooter() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.item_coupon, null);
        container.findViewById(R.id.tv_value).setVisibility(View.GONE);
        container.findViewById(R.id.tv_coupon_desc).setVisibility(View.GONE);
        container.findViewById(R.id.tv_coupon_deadline).setVisibility(View.GONE);
        mLvExpiredCoupons.addFooterView(container);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        // Only tv_back is handled, and it acts like the system back button.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }
}
