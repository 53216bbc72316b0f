package com.mitera.directhires.module.member.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.main.entity.MemberGradeInfo;
import com.mitera.directhires.module.member.adaper.MemberRenewFeeAdapter;
import com.mitera.directhires.module.member.dialog.MemberCommonDialog;
import com.mitera.directhires.module.member.dialog.MemberRenewFeeDialog;
import com.mitera.directhires.module.member.entity.MemberCountInfo;
import com.mitera.directhires.module.member.entity.MemberGradePriceItem;
import com.mitera.directhires.module.member.entity.MemberPayInfo;
import com.mitera.directhires.module.member.entity.MemberPaySuccessBean;
import com.mitera.directhires.module.pay.coupon.CouponPriceCallback;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.views.MListView;
import com.monch.lbase.net.Params;

import java.util.List;

import net.api.MemberGradeInfoResponse;
import net.api.MemberPriceInfo;

/**
 * Base of the member purchase pages (normal and super): the chosen grade's card, its monthly allowances and price
 * choices, and the pay button. Paying a grade already held renews it, offering the renewal prices first; the order is
 * paid through WeChat pay, with the grade's coupon when the server offers one.
 */
public class MemberBuyBaseFragment extends BaseFragment {
    static final String TAG = "MemberBuyBaseFragment";
    /** Order type of the member orders. */
    private static final int ORDER_TYPE_MEMBER = 101;

    ViewPager mVpMember;
    MListView mListView;
    ImageView mIvWeChat;
    TextView mTvMemberToPayMoney;
    LinearLayout mLlMemberToPay;
    TextView mTvBottomHint;
    TextView mTvBottomHintCoupon;
    TextView mTvMemberChatNumber;
    TextView mTvMemberChatDes;
    TextView mTvMemberRefreshNumber;
    TextView mTvMemberRefreshDes;
    TextView mTvMemberPublishJobNumber;
    TextView mTvMemberPublishJobDes;
    TextView mTvMemberTopSpeedPhoneNumber;
    TextView mTvMemberTopSpeedPhoneDes;
    TextView mTvMemberWeeklyNewPaperNumber;

    /** The grades of this page, from the member purchase screen. */
    protected List<MemberGradeInfoResponse.MemberGradeInfoItem> memberGrades;
    protected ViewPager.OnPageChangeListener pageChangeListener;
    protected ViewPager.OnPageChangeListener superPageChangeListener;
    /** The chosen grade, its allowances and how it is paid. */
    MemberGradeInfo gradeInfo;
    protected MemberCountInfo countInfo;
    protected MemberPayInfo payInfo;
    /** The chosen price; selectedPosition is its place counted from 1, -1 when none is chosen. */
    MemberGradePriceItem selectedPriceItem;
    int selectedPosition = -1;

    private MemberRenewFeeAdapter priceAdapter;
    private MemberGradePriceItem renewItem;
    private String couponId = "";
    private String orderId;
    private int orderType;
    private MemberPaySuccessBean paySuccessBean;
    private MemberBuyBaseFragment$7 payResultReceiver;

    /**
     * Shows the grade of the given type (1 to 3 normal, 11 to 13 super): its allowances and its prices, the one that
     * the server marks chosen first.
     */
    protected void setSelectedGrade(int type) {
        MemberGradeInfoResponse.MemberGradeInfoItem grade = null;
        for (MemberGradeInfoResponse.MemberGradeInfoItem item : memberGrades) {
            if (item.getType() == type) {
                grade = item;
            }
        }
        if (grade == null) {
            return;
        }
        gradeInfo = grade.getGradeInfo();
        countInfo = grade.getCountInfo();
        payInfo = grade.getPayInfo();
        if (priceAdapter == null) {
            priceAdapter = new MemberRenewFeeAdapter();
            mListView.setAdapter(priceAdapter);
            mListView.setOnItemClickListener(new MemberBuyBaseFragment$1(this));
            payResultReceiver = new MemberBuyBaseFragment$7(this);
            ActionTracker.getInstance().registerReceiver(getActivity(), payResultReceiver, "action.wx.pay.result.ok.finish");
        }
        List<MemberGradePriceItem> prices = gradeInfo.getMemberComboItems();
        priceAdapter.setData(prices);
        selectedPriceItem = prices.isEmpty() ? null : prices.get(0);
        selectedPosition = -1;
        for (MemberGradePriceItem price : prices) {
            if (price.getSelected() == 1) {
                selectedPriceItem = price;
                break;
            }
        }
        refreshCounts();
        refreshSelectedPrice(this);
    }

    /** Shows the chosen grade's monthly allowances. */
    protected void refreshCounts() {
        if (countInfo == null) {
            return;
        }
        mTvMemberChatNumber.setText(countInfo.chatCount + "次/天");
        mTvMemberRefreshNumber.setText(countInfo.refreshCount + "次/天");
        mTvMemberPublishJobNumber.setText(countInfo.publishJobCount + "个");
        mTvMemberTopSpeedPhoneNumber.setText(countInfo.topSpeedPhoneCount + "次/月");
        mTvMemberWeeklyNewPaperNumber.setText(countInfo.weeklyNewspaperCount + "期/月");
    }

    /** The text with the part from start to end at the given size. */
    protected CharSequence highlightText(String text, int start, int end, int sizePx) {
        SpannableString span = new SpannableString(text);
        if (start >= 0 && start <= end && end <= text.length()) {
            span.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** The pay button and the allowance links. */
    public void onClick(View v) {
        if (v != mLlMemberToPay || selectedPriceItem == null) {
            return;
        }
        if (payInfo != null && payInfo.getPayStatus() == 1) {
            // The grade is held already: offer the renewal prices first.
            HttpExecutor.execute(new MemberComboRequest(new MemberBuyBaseFragment$2(this), gradeInfo.getType()));
            return;
        }
        submitOrder(selectedPriceItem);
    }

    /** Submits the order of the price; {@link MemberBuyBaseFragment$10} pays it. */
    private void submitOrder(MemberGradePriceItem price) {
        WxPayHelper helper = WxPayHelper.getInstance(getActivity());
        helper.couponId = TextUtils.isEmpty(couponId) ? -1L : Long.parseLong(couponId);
        // With a coupon, the coupon's own prepared payment is paid (see MemberBuyBaseFragment$10).
        helper.payResultCallback = TextUtils.isEmpty(couponId) ? new MemberBuyBaseFragment$4(this) : null;
        Params params = new Params();
        params.put("gradeType", String.valueOf(gradeInfo.getType()));
        params.put("comboName", price.getName());
        helper.submitOrder(ORDER_TYPE_MEMBER, params, new MemberBuyBaseFragment$10(this));
    }

    /** Asks the server what the chosen price costs with the grade's coupon. */
    private void requestPrice(MemberGradePriceItem price, final RequestCallback<MemberPriceInfo, ErrorReason> callback) {
        Params params = new Params();
        params.put("gradeType", String.valueOf(gradeInfo.getType()));
        params.put("comboName", price.getName());
        String url = ApiConfig.api("member/price");
        new Request(TAG).post(url, Request.buildParams(url, params), new CouponPriceCallback(callback));
    }

    static MemberRenewFeeAdapter getPriceAdapter(MemberBuyBaseFragment f) {
        return f.priceAdapter;
    }

    /** Shows the chosen price and asks for its price with the coupon. */
    static void refreshSelectedPrice(MemberBuyBaseFragment f) {
        if (f.selectedPriceItem == null) {
            return;
        }
        f.selectedPosition = f.priceAdapter.getData().indexOf(f.selectedPriceItem) + 1;
        f.mTvBottomHint.setText(f.selectedPriceItem.getButtonText());
        f.couponId = "";
        f.requestPrice(f.selectedPriceItem, new MemberBuyBaseFragment$5(f));
    }

    /** Shows the renewal prices in the renewal dialog. */
    static void showComboItems(MemberBuyBaseFragment f, List<MemberGradePriceItem> items) {
        MemberRenewFeeDialog dialog = new MemberRenewFeeDialog(f.getActivity(), items);
        dialog.setListener(new MemberBuyBaseFragment$11(f));
        dialog.setOnDismissListener(new MemberBuyBaseFragment$12(f));
        dialog.show();
    }

    /** The renewal price chosen in the renewal dialog; null when the dialog closes. */
    static void setRenewItem(MemberBuyBaseFragment f, MemberGradePriceItem item) {
        f.renewItem = item;
        if (item != null) {
            f.requestPrice(item, new MemberBuyBaseFragment$6(f));
        }
    }

    /** Renews with the renewal price chosen (or the chosen price when none was). */
    static void confirmRenew(MemberBuyBaseFragment f) {
        f.submitOrder(f.renewItem != null ? f.renewItem : f.selectedPriceItem);
    }

    /** Tells the bought grade, with a link to the member page. */
    static void showPaySuccessDialog(MemberBuyBaseFragment f) {
        new MemberCommonDialog.Builder(f.getActivity())
                .setTitle("开通成功")
                .setMessage("您已成为" + f.paySuccessBean.getNewMemberCombo().getName())
                .setSecondaryText("查看会员权益")
                .setSecondaryListener(new MemberBuyBaseFragment$9(f))
                .setCloseListener(new MemberBuyBaseFragment$8(f))
                .build()
                .show();
    }

    static void setCouponId(MemberBuyBaseFragment f, long couponId) {
        f.couponId = couponId > 0 ? String.valueOf(couponId) : "";
    }

    static String getCouponId(MemberBuyBaseFragment f) {
        return f.couponId;
    }

    static void setOrderId(MemberBuyBaseFragment f, String orderId) {
        f.orderId = orderId;
    }

    static String getOrderId(MemberBuyBaseFragment f) {
        return f.orderId;
    }

    static void setOrderType(MemberBuyBaseFragment f, int orderType) {
        f.orderType = orderType;
    }

    static int getOrderType(MemberBuyBaseFragment f) {
        return f.orderType;
    }

    static void setPaySuccessBean(MemberBuyBaseFragment f, MemberPaySuccessBean bean) {
        f.paySuccessBean = bean;
    }

    static MemberPaySuccessBean getPaySuccessBean(MemberBuyBaseFragment f) {
        return f.paySuccessBean;
    }

    // The screen that the pieces act on, under the names they ask for it by.
    static Activity getActivityForSubmitCheck(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForCouponCheck(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForCouponRecord(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForCouponPayment(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForOrderPay(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForOrder(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForBuyInfo(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForComboCheck(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForComboState(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForCouponSelect(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForCouponSelectPay(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForNoCoupon(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForNoCouponPay(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForCloseDialog(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForWebPage(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    static Activity getActivityForFinish(MemberBuyBaseFragment f) {
        return f.getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (payResultReceiver != null) {
            ActionTracker.getInstance().unregisterReceiver(getActivity(), payResultReceiver);
        }
    }
}
