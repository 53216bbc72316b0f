package com.mitera.directhires.module.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.coupons.dialog.ObtainCouponsDialog;
import com.mitera.directhires.module.coupons.dialog.ObtainCouponsSuccessDialog;
import com.mitera.directhires.module.coupons.fragment.MyCouponsFragment;
import com.mitera.directhires.module.giftpacks.adapter.GiftViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import net.api.ReceiveCouponRequest;

/**
 * My coupons: two pages, the usable coupons and the use record, a popup that filters the list by coupon type, and a
 * dialog that redeems a coupon code.
 */
public class MyCouponsAct extends BaseActivity {
    ViewPager mViewPager;
    TextView mTvCoupons;
    TextView mTvCouponsUseRecord;
    View mIndicatorCoupons;
    View mIndicatorCouponsUseRecord;
    RelativeLayout mRlTitle;
    ImageView mIvTitleIc;
    TextView mTvCouponsTitle;
    /** The items of the coupon type popup. */
    TextView mTvYhq;
    TextView mTvJsq;
    TextView mTvTag;
    TextView mTvKq;

    /** Who opened the screen ("BossZPUtil" or ""). */
    public String from;

    private final List<BaseFragment> fragments = new ArrayList<>();
    private MyCouponsFragment currentFragment;
    private ObtainCouponsDialog obtainDialog;
    private ObtainCouponsSuccessDialog successDialog;
    private PopupWindow typePopup;
    private String couponCode;
    private int couponType;
    private String couponTypeName = "全部";

    /** Opens my coupons; from names the opener. */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, MyCouponsAct.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_coupons);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        currentFragment = MyCouponsFragment.newInstance(0);
        fragments.add(currentFragment);
        fragments.add(MyCouponsFragment.newInstance(1));
        mViewPager.setAdapter(new GiftViewPageAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new MyCouponsAct$1(this));
        mTvCouponsTitle.setText(couponTypeName);
        showTabIndicator(this, 0);
    }

    /** Handles the title, the tabs and the redeem button. */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.rl_tab_coupons) {
            mViewPager.setCurrentItem(0);
        } else if (id == R.id.rl_tab_coupons_use_record) {
            mViewPager.setCurrentItem(1);
        } else if (id == R.id.iv_title_ic || id == R.id.tv_coupons_title) {
            showTypePopup();
        } else {
            obtainDialog = new ObtainCouponsDialog(this);
            obtainDialog.setCallback(new MyCouponsAct$2(this));
            obtainDialog.show();
        }
    }

    /** Shows the counts of the two pages. */
    public void updateCouponCounts(int usedCount, int notUsedCount) {
        mTvCoupons.setText("未使用(" + notUsedCount + ")");
        mTvCouponsUseRecord.setText("使用记录(" + usedCount + ")");
    }

    /** A redeemed code: tells it and offers to see the coupons. */
    public void onCouponsObtained() {
        successDialog = new ObtainCouponsSuccessDialog(this);
        successDialog.setCallback(new MyCouponsAct$3(this));
        successDialog.show();
        successDialog.setCouponCode(couponCode);
    }

    private void showTypePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_coupons_type, null);
        mTvYhq = view.findViewById(R.id.tv_yhq);
        mTvJsq = view.findViewById(R.id.tv_jsq);
        mTvTag = view.findViewById(R.id.tv_tag);
        mTvKq = view.findViewById(R.id.tv_kq);
        mTvYhq.setText("优惠券");
        mTvJsq.setText("加速券");
        mTvTag.setText("标签券");
        mTvKq.setText("卡券");
        MyCouponsAct$6 listener = new MyCouponsAct$6(this);
        for (int id : new int[]{R.id.tv_yhq, R.id.tv_jsq, R.id.tv_tag, R.id.tv_kq, R.id.fl_coupons_help, R.id.tv_coupons_help}) {
            view.findViewById(id).setOnClickListener(listener);
        }
        typePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typePopup.setOnDismissListener(new MyCouponsAct$5(this));
        typePopup.showAsDropDown(mRlTitle);
    }

    /** The pages' fragments. */
    static List<BaseFragment> getFragments(MyCouponsAct act) {
        return act.fragments;
    }

    /** Makes the fragment of the shown page the one the type filter applies to. */
    static void setCurrentFragment(MyCouponsAct act, MyCouponsFragment fragment) {
        act.currentFragment = fragment;
    }

    /** Marks the tab of the shown page. */
    static void showTabIndicator(MyCouponsAct act, int position) {
        act.mIndicatorCoupons.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        act.mIndicatorCouponsUseRecord.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Keeps the code typed into the dialog. */
    static void setCouponCode(MyCouponsAct act, String code) {
        act.couponCode = code;
    }

    /** The redeem dialog. */
    static ObtainCouponsDialog getObtainDialog(MyCouponsAct act) {
        return act.obtainDialog;
    }

    /** Filters the list by coupon type. */
    static void filterByType(MyCouponsAct act, int type) {
        act.couponType = type;
        if (act.currentFragment != null) {
            act.currentFragment.setStatus(type);
        }
    }

    /** Names the chosen coupon type in the title. */
    static void setCouponTypeName(MyCouponsAct act, String name) {
        act.couponTypeName = name;
    }

    /** Sends the code to the server; {@link MyCouponsAct$4} handles the answer. */
    static void receiveCoupon(MyCouponsAct act) {
        ReceiveCouponRequest request = new ReceiveCouponRequest(new MyCouponsAct$4(act));
        request.batchCode = act.couponCode;
        HttpExecutor.execute(request);
    }

    /** The redeemed-code dialog. */
    static ObtainCouponsSuccessDialog getSuccessDialog(MyCouponsAct act) {
        return act.successDialog;
    }

    /** The fragment of the usable coupons. */
    static MyCouponsFragment getUsableCouponsFragment(MyCouponsAct act) {
        return (MyCouponsFragment) act.fragments.get(0);
    }

    /** Closes the type popup. */
    static void dismissTypePopup(MyCouponsAct act) {
        if (act.typePopup != null) {
            act.typePopup.dismiss();
        }
    }

    /** The chosen coupon type's name. */
    static String getCouponTypeName(MyCouponsAct act) {
        return act.couponTypeName;
    }
}
