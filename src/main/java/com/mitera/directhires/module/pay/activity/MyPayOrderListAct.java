/*
 * Shows the user's purchase orders in a three-page pager (all, payed, reback), with a highlighted
 * tab label and underline indicator, an invoice link and a banner leading to the unpaid list.
 * onCreate binds the views, reads the intent extras and builds the pager, then wires tab clicks
 * and page changes. Tab clicks and swipes both end in onPageSelected, which recolors the tabs
 * through updateTabColors. Page order 0 all, 1 payed, 2 reback must stay the same in setupPager,
 * updateTabColors and onClick.
 */
package com.mitera.directhires.module.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.pay.adapter.MyPayOrderPageAdapter;
import com.mitera.directhires.module.pay.fragment.PayAllOrderFragment;
import com.mitera.directhires.module.pay.fragment.PayPayedOrderFragment;
import com.mitera.directhires.module.pay.fragment.PayRebackOrderFragment;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录--订单列表
 */
public class MyPayOrderListAct extends BaseActivity implements OnPageChangeListener, View.OnClickListener {


    /**
     * Set from the "which_fragment" extra. Only "all", "payed" and "reback" choose a starting tab;
     * a missing extra leaves it null.
     */
    private String whichFragment = "";
    private String lid = "";
    private String lid2 = "";
    @BindView(R.id.view_pager_2)
    ViewPager mViewPager;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_reback)
    LinearLayout llReback;
    @BindView(R.id.ll_payed)
    LinearLayout llPayed;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_reback)
    TextView tvReback;
    @BindView(R.id.tv_payed)
    TextView tvPayed;
    @BindView(R.id.indicator_all)
    View indicatorAll;
    @BindView(R.id.indicator_reback)
    View indicatorReback;
    @BindView(R.id.indicator_payed)
    View indicatorPayed;
    @BindView(R.id.tv_fapiao)
    TextView tvFapiao;
    @BindView(R.id.rl_go_unpay_list)
    RelativeLayout mRlGoUnpayList;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;

    /**
     * A context that is not an Activity has no task to join, so Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity from it.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, MyPayOrderListAct.class);
        ActivityLauncher.startActivity(context, intent);
    }

    /**
     * The selected index gets text color 0xff5c5b and a VISIBLE indicator. The other two get
     * 0x333333 and INVISIBLE, which keeps their layout space. Any index outside 0 to 2 changes
     * nothing.
     */
    private void updateTabColors(int index) {
        if (index == 0) {
            tvAll.setTextColor(Color.rgb(0xff, 0x5c, 0x5b));
            tvPayed.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tvReback.setTextColor(Color.rgb(0x33, 0x33, 0x33));

            indicatorAll.setVisibility(View.VISIBLE);
            indicatorPayed.setVisibility(View.INVISIBLE);
            indicatorReback.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            tvAll.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tvPayed.setTextColor(Color.rgb(0xff, 0x5c, 0x5b));
            tvReback.setTextColor(Color.rgb(0x33, 0x33, 0x33));

            indicatorAll.setVisibility(View.INVISIBLE);
            indicatorPayed.setVisibility(View.VISIBLE);
            indicatorReback.setVisibility(View.INVISIBLE);
        } else if (index == 2) {
            tvAll.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tvPayed.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tvReback.setTextColor(Color.rgb(0xff, 0x5c, 0x5b));

            indicatorAll.setVisibility(View.INVISIBLE);
            indicatorPayed.setVisibility(View.INVISIBLE);
            indicatorReback.setVisibility(View.VISIBLE);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key; the isEmpty checks in setupPager cope
        // with that.
        this.whichFragment = intent.getStringExtra("which_fragment");
        this.lid = intent.getStringExtra("lid");
        this.lid2 = intent.getStringExtra("lid2");
    }


    private void setupPager() {
        List<Fragment> list = new ArrayList<>();
        // The order of additions here fixes the page indices used everywhere else in the class.
        list.add(PayAllOrderFragment.newInstance());
        list.add(PayPayedOrderFragment.newInstance());
        list.add(PayRebackOrderFragment.newInstance());
        mViewPager.setAdapter(new MyPayOrderPageAdapter(getSupportFragmentManager(), list));
        // Setting the offscreen limit to the page count (3) keeps every page's fragment alive, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(list.size());

        // For any other value, or none, setCurrentTab is not called: the pager opens on page 0 and
        // no recoloring happens here.
        if (!TextUtils.isEmpty(this.whichFragment) && "all".equals(this.whichFragment)) {
            setCurrentTab(0);
        } else if (!TextUtils.isEmpty(this.whichFragment) && "payed".equals(this.whichFragment)) {
            setCurrentTab(1);
        } else if (!TextUtils.isEmpty(this.whichFragment) && "reback".equals(this.whichFragment)) {
            setCurrentTab(2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for setCurrentItem calls made after onCreate has added the listener,
        // so the tab colors follow the page.
        updateTabColors(position);
    }

    /**
     * When shown, the banner text includes num, and "prepay_width_show" is reported on every call.
     * When hidden, GONE frees the banner's layout space.
     */
    public void showUnpayTip(boolean show, int num) {
        if (show) {
            mRlGoUnpayList.setVisibility(View.VISIBLE);
            tvTipTop.setText("您有" + num + "个订单未支付，请尽快支付哦～");
            ActionReporter.postAction("prepay_width_show");

        } else {
            mRlGoUnpayList.setVisibility(View.GONE);
        }
    }

    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        // Recolors directly because setupPager calls this before onCreate adds the page-change
        // listener, so onPageSelected would not fire then.
        updateTabColors(position);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // The tab rows only change the page; recoloring follows through onPageSelected. The tab
        // rows reach this method through listeners set in onCreate, the other three views through
        // the binder.
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_fapiao:
                // Reachable only when invoiceUrl is non-empty, because onCreate hides tv_fapiao
                // otherwise.
                WebViewActivity.start(this, ApiConfig.invoiceUrl);
                break;
            case R.id.ll_all:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_payed:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ll_reback:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rl_go_unpay_list:
                MyUnPayOrderListAct.launch(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_pay_order_list);
        // Binding must come before setupPager and the listener wiring below, which use the bound
        // fields.
        ButterKnife.bind(this);

        this.readIntent();
        this.setupPager();
        this.mViewPager.addOnPageChangeListener(this);
        // The binder attaches listeners only to the invoice, unpaid-row and back views, so the
        // three tab rows are wired here.
        this.llAll.setOnClickListener(this);
        this.llPayed.setOnClickListener(this);
        this.llReback.setOnClickListener(this);
        ActionReporter.postAction("cd_order_center");

        // Hides the invoice entry when no URL is configured, so its click handler never gets an
        // empty URL.
        if (!TextUtils.isEmpty(ApiConfig.invoiceUrl)) {
            tvFapiao.setVisibility(View.VISIBLE);
        } else {
            tvFapiao.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
