/*
 * Base activity for the hot-job pay screens. It switches the header between a plain detail title
 * bar and a full-bleed promotion banner, and it passes payment results on to subclasses.
 * Subclasses call bindViews first to fill the public view fields, then call showDefaultTitle or
 * showTitleForState; the title methods use those fields without null checks. onCreate registers
 * two receivers through ActionTracker. Each receiver reads the payment extras, stores introBuy and
 * calls onPayResult, which by default forwards only the status to the empty onStatusChanged hook.
 */
package com.mitera.directhires.module.hotjob.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.hotjob.dialog.HotJobPayDialog;
import com.mitera.directhires.module.hotjob.dialog.ShareConfirmDialog;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;

/**
 * 职位购买页baseactivity
 */

public class HotJobPayTitleHolderAct extends BaseActivity {

    //top banner
    public TextView actionButton;//操作按钮
    public RelativeLayout topBanner;
    public ImageView bannerIcon;//banner icon
    public MTextView bannerText;//banner tip
    public RelativeLayout scrollTitleBar;
    public TextView bottomTipText;//底部tip
    //头部默认title
    public RelativeLayout defaultTitleLayout;
    public RelativeLayout titleBar;
    public ImageView backIcon;//左侧返回按钮
    public TextView rightText;//右侧按钮
    public MTextView floatTitleText;//上部滑动下部悬浮的title tip
    public TextView titleText;//滑动显示取代floatTitle的title:如工作详情
    public MTextView stickyTitleText;//始终显示的title tip
    public View overlayView;

    /**
     * Each pay or trial broadcast overwrites this from the intro_buy extra before onPayResult
     * runs, so subclasses can read the new value inside that callback.
     */
    protected boolean introBuy;
    HotJobPayDialog payDialog;
    ShareConfirmDialog loadingDialog;
    /**
     * Starts at -1, a value showTitleForState does not match, so it falls through to the
     * detail-title branch.
     */
    protected int currentStatus = -1;

    /**
     * The default implementation drops boomTime and boomDay and passes only status on. When the
     * intent lacks payStatus, the receivers pass -1 here.
     */
    protected void onPayResult(int status, String boomTime, int boomDay) {
        onStatusChanged(status);
    }

    /**
     * 状态更新
     */
    protected void onStatusChanged(int status) {
    }

    /**
     * Switches to the banner header and hides both title bars. A non-empty promotion gets the
     * promotion background and text; null or empty gets the plain background and empty text. The
     * scroll view's margins are zeroed so content starts under the banner, and the scroll listener
     * is attached so the scroll title bar fades in. On API 21+ the layout is drawn behind a
     * translucent status bar.
     */
    protected void showPromotionTitle(MScrollView scrollView, String promotion) {
        topBanner.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(promotion)) {
            topBanner.setBackgroundResource(R.mipmap.bg_hot_pay_banner_promotion);
            bannerText.setText(promotion);
        } else {
            topBanner.setBackgroundResource(R.mipmap.bg_hot_pay_banner_plain);
            bannerText.setText("");
        }
        scrollTitleBar.setVisibility(View.GONE);
        defaultTitleLayout.setVisibility(View.GONE);
        // The cast requires the scroll view's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        ps.setMargins(0, 0, 0, 0);
        scrollView.setLayoutParams(ps);
        setScrollListener(scrollView, true);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


    }

    /**
     * Reverses showPromotionTitle: hides the banner, shows the default title and pushes content
     * down by 50dp. On API 21+ it restores an opaque status bar in RGB 255,81,81. It also detaches
     * the scroll listener, so scrolling no longer toggles the scroll title bar.
     */
    protected void showDetailTitle(MScrollView scrollView) {
        topBanner.setVisibility(View.GONE);
        scrollTitleBar.setVisibility(View.GONE);
        defaultTitleLayout.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        ps.setMargins(0, DensityUtil.dip2px(this, 50f), 0, 0);
        scrollView.setLayoutParams(ps);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.rgb(255, 81, 81));
        }
        titleText.setText("工作详情");
        setScrollListener(scrollView, false);
    }

    /**
     * Status 1 and 2 show the banner with their literal labels, and 4 shows the plain banner. 0
     * and every other value, including -1, show the detail title. For example, status 4 passes ""
     * so showPromotionTitle picks the plain background.
     */
    protected void showTitleForState(MScrollView scrollView, int status) {
        if (status == 0) {
            showDetailTitle(scrollView);
        } else if (status == 1) {
            showPromotionTitle(scrollView, "试用中");
        } else if (status == 2) {
            showPromotionTitle(scrollView, "热招中");
        } else if (status == 4) {
            showPromotionTitle(scrollView, "");
        } else {
            showDetailTitle(scrollView);
        }
    }

    /**
     * A null scroll view is ignored. With isListen false the listener is cleared; with true, each
     * scroll offset is converted from px to dp before deciding the bar's look.
     */
    protected void setScrollListener(MScrollView scrollView, boolean isListen) {
        if (scrollView == null) {
            return;
        }
        if (isListen) {
            scrollView.setOnScrollListener(new MScrollView.ScrollListener() {
                @Override
                public void onScroll(int y) {
                    float scrollHeight = DensityUtil.px2dip(HotJobPayTitleHolderAct.this, y);
                    // 滑动距离在0~60dp内时标题栏背景渐变
                    if (!(scrollHeight <= 60 && scrollHeight >= 0)) {
                        overlayView.setVisibility(View.VISIBLE);
                        scrollTitleBar.setVisibility(View.VISIBLE);
                        scrollTitleBar.setBackgroundColor(Color.rgb(255, 81, 81));
                    } else {
                        scrollTitleBar.setVisibility(View.VISIBLE);
                        overlayView.setVisibility(View.GONE);
                        scrollTitleBar.setBackgroundColor(Color.argb((int) (scrollHeight / 60 * 255), 255, 81, 81));
                    }


                }
            });
        } else {
            scrollView.setOnScrollListener(null);
        }
    }

    protected void setTitleText(String title) {
        // A null or empty title is ignored, so all three labels keep their previous text;
        // otherwise all three get the same title.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            stickyTitleText.setText(title);
            floatTitleText.setText(title);
        }
    }

    /**
     * 隐藏所有文字
     */
    protected void setTipsVisible(boolean isDirectHire) {
        // This method only hides. true leaves the action button, right text and bottom tip as they
        // are, false sets all three GONE, and nothing here makes them visible again.
        if (isDirectHire) {
            return;
        }
        actionButton.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        bottomTipText.setVisibility(View.GONE);
    }


    /**
     * Acts only while WxPayHelper's paySource is 1. introBuy is set before onPayResult is called
     * so the callback sees it. Missing extras give status -1, introBuy false, null boomTime and
     * boomDay 0.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WxPayHelper.getInstance(context).paySource != 1) { //不是从我的，忽略
                return;
            }
            if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {
                int status = intent.getIntExtra("payStatus", -1);
                introBuy = intent.getBooleanExtra("intro_buy", false);
                String boomTime = intent.getStringExtra("boomTimeStr");
                int boomDay = intent.getIntExtra("boomDay", 0);
                onPayResult(status, boomTime, boomDay);
            }
        }
    };

    /**
     * Reads the same extras as payResultReceiver but has no paySource check, so every trial
     * broadcast with this action reaches onPayResult.
     */
    BroadcastReceiver tryResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("action.wx.try.result.ok".equals(intent.getAction())) {
                int status = intent.getIntExtra("payStatus", -1);
                introBuy = intent.getBooleanExtra("intro_buy", false);
                String boomTime = intent.getStringExtra("boomTimeStr");
                int boomDay = intent.getIntExtra("boomDay", 0);
                onPayResult(status, boomTime, boomDay);
            }

        }
    };

    /**
     * Shows the default title, hides the banner and scroll bar, and shows the action button as an
     * icon with no text. Below API 21, sizes are fixed in dp: banner 100, both title bars 50 with
     * padding removed, and 12dp or 15dp margins on the back icon, right text and banner text.
     */
    protected void showDefaultTitle() {
        defaultTitleLayout.setVisibility(View.VISIBLE);
        topBanner.setVisibility(View.GONE);
        scrollTitleBar.setVisibility(View.GONE);
        titleText.setText("工作详情");
        actionButton.setText("");
        actionButton.setBackgroundResource(R.mipmap.ic_hot_pay_title_action);
        if (Build.VERSION.SDK_INT < 21) {

            ViewGroup.LayoutParams lp = topBanner.getLayoutParams();
            lp.height = DensityUtil.dip2px(this, 100);
            topBanner.setLayoutParams(lp);

            // These casts require titleBar, backIcon, rightText and bannerText to sit in
            // RelativeLayout parents.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            rlp.height = DensityUtil.dip2px(this, 50);
            titleBar.setPadding(0, 0, 0, 0);
            titleBar.setLayoutParams(rlp);
            rlp = (RelativeLayout.LayoutParams) backIcon.getLayoutParams();
            rlp.topMargin = DensityUtil.dip2px(this, 12f);
            backIcon.setLayoutParams(rlp);
            rlp = (RelativeLayout.LayoutParams) rightText.getLayoutParams();
            rlp.topMargin = DensityUtil.dip2px(this, 12f);
            rightText.setLayoutParams(rlp);
            rlp = (RelativeLayout.LayoutParams) bannerText.getLayoutParams();
            rlp.bottomMargin = DensityUtil.dip2px(this, 15f);
            bannerText.setLayoutParams(rlp);

            lp = scrollTitleBar.getLayoutParams();
            lp.height = DensityUtil.dip2px(this, 50);
            scrollTitleBar.setLayoutParams(lp);
            scrollTitleBar.setPadding(0, 0, 0, 0);
        }
    }

    protected void dismissPayDialog() {
        // Dismisses the dialog only if it is showing, but drops the reference in every case, so a
        // second call does nothing.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        payDialog = null;
    }

    protected void dismissLoadingDialog() {
        // Follows the same dismiss-then-null steps for the loading dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    /**
     * Must run before any title method. A view id that is missing from the activity leaves its
     * field null, and the first title call that uses that field throws NullPointerException.
     */
    protected void bindViews(Activity activity) {
        overlayView = activity.findViewById(R.id.overlayView);
        defaultTitleLayout = activity.findViewById(R.id.rlDefaultTitle);
        topBanner = activity.findViewById(R.id.rlTopBanner);
        bannerText = activity.findViewById(R.id.tvBannerText);
        bannerIcon = activity.findViewById(R.id.ivBannerIcon);
        stickyTitleText = activity.findViewById(R.id.tvStickyTitle);
        bottomTipText = activity.findViewById(R.id.tvBottomTip);
        titleBar = activity.findViewById(R.id.titleBar);
        backIcon = activity.findViewById(R.id.ivBackIcon);
        rightText = activity.findViewById(R.id.tvRight);
        floatTitleText = activity.findViewById(R.id.tvFloatTitle);
        scrollTitleBar = activity.findViewById(R.id.rlScrollTitle);
        titleText = activity.findViewById(R.id.titleTv);
        actionButton = activity.findViewById(R.id.tvActionToLogin);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each receiver is registered under the same action string it checks in its onReceive.
        ActionTracker.getInstance().registerReceiver(this, payResultReceiver, "action.wx.pay.result.ok.finish");
        ActionTracker.getInstance().registerReceiver(this, tryResultReceiver, "action.wx.try.result.ok");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches onCreate: any dialog still showing is dismissed and cleared, and both receivers
        // registered there are unregistered.
        dismissLoadingDialog();
        dismissPayDialog();
        ActionTracker.getInstance().unregisterReceiver(this, payResultReceiver);
        ActionTracker.getInstance().unregisterReceiver(this, tryResultReceiver);
    }
}
