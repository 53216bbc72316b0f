/*
 * Shows the re-hiring packs for one job and pays for the chosen one. onCreate reads the job,
 * coupon and source from the intent, registers a receiver for the WeChat pay-finish broadcast and
 * requests the packs for the job's id. A tap on a pack row goes through selectPack, which resets
 * the shown prices, highlights the row, stores selectedPack and asks the server for that pack's
 * price with the coupon. pay then submits an order of type 6 for selectedPack, so it does nothing
 * until a loaded pack has been selected. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.mitera.directhires.module.secondemploy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.pay.coupon.CouponPriceCallback;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.module.secondemploy.dialog.SecondEmployPayDialog;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;

import net.api.MemberPriceInfo;
import net.api.SecondEmployPackResponse;
import net.callback.ApiCallback;

/**
 * Re-hiring pay screen: shows the silver, golden and diamond packs for a job, and pays the chosen one
 * through WeChat (order type 6), with the boss's coupon when there is one.
 */
public class SecondEmployPayAct extends BaseActivity {

    /** The pay page's address; the web page that opens it is told apart by it. */
    public static final String PAY_URL = ApiConfig.api("secondemploy/pay");
    /** Product type of a re-hiring order. */
    static final int ORDER_TYPE_SECOND_EMPLOY = 6;

    public View mIvBack;
    public MTextView mTvTitle;
    public TextView mTvRight;
    public TextView tvSelectJob;
    public TextView tvSelectJobCount;
    public ImageView ivJobKind;
    public TextView tvSalary;
    public View rlSilver;
    public TextView tvSilverTitle;
    public TextView tvSilverPrice;
    public TextView tvSilverPriceOrigin;
    public View rlGolden;
    public TextView tvGoldenTitle;
    public TextView tvGoldenPrice;
    public TextView tvGoldenPriceOrigin;
    public View rlDiamond;
    public TextView tvDiamondTitle;
    public TextView tvDiamondPrice;
    public TextView tvDiamondPriceOrigin;
    public TextView tvIntroTitle;
    public TextView tvIconNum1;
    public TextView tvIconNum2;
    public TextView tvIconNum3;
    public TextView tvIconNum4;
    public View ivArrowUpDown;
    public View rlAbout;
    public View tvPayAgreement;
    public TextView tvPay;
    public TextView tvSilverPriceY;
    public TextView tvGoldenPriceY;
    public TextView tvDiamondPriceY;
    public RelativeLayout rlDiamondAll;
    public RelativeLayout rlSilverAll;
    public RelativeLayout rlGoldenAll;
    public TextView tvFlagSilver;
    public TextView tvFlagDiamond;
    public TextView tvFlagGolden;
    public LinearLayout llIntro;
    public TextView tv_intro1;
    public TextView tv_intro2;
    public TextView tv_intro3;
    public TextView tv_intro4;
    public TextView tv_intro5;
    public TextView mTvBottomHintCoupon;

    /** Order being paid and its product type, set when the order is submitted. */
    String payIndex;
    int payKind;
    /** The coupon to pay with; empty for none. */
    String couponId;
    /**
     * The intent's int "source" as a decimal string, for example "0" when the extra is absent.
     */
    String paySource;
    SecondEmployPayDialog paySuccessDialog;
    SecondEmployPackResponse.Pack silverPack;
    SecondEmployPackResponse.Pack goldenPack;
    SecondEmployPackResponse.Pack diamondPack;
    /**
     * Null until a row whose pack is loaded is tapped; pay() returns early while it is null.
     */
    SecondEmployPackResponse.Pack selectedPack;
    private Job job;
    private String from;
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it must not be
     * replaced in between.
     */
    private BroadcastReceiver payReceiver;

    /**
     * Opens the pay screen for the job.
     */
    public static void start(Activity activity, Job job, String lid, String couponId, int source, String from) {
        Intent intent = new Intent(activity, SecondEmployPayAct.class);
        // The job may be null, as SecondEmployCardOrderAB passes null; the screen then shows no
        // title or salary and uses job id 0.
        intent.putExtra("job", job);
        intent.putExtra("lid", lid);
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_second_employ_pay);
        ButterKnife.bind(this);
        job = (Job) getIntent().getSerializableExtra("job");
        couponId = getIntent().getStringExtra("couponId");
        // getIntExtra falls back to 0, so a missing source becomes "0".
        paySource = String.valueOf(getIntent().getIntExtra("source", 0));
        from = getIntent().getStringExtra("from");
        mTvTitle.setText("再招");
        if (job != null) {
            tvSelectJob.setText(job.title);
            tvSalary.setText(job.salaryDesc);
        }
        payReceiver = new SecondEmployPayAct$4(this);
        // Listens by action name on the tracker; leaving this unpaired with the unregister in
        // onDestroy would keep the activity referenced after it closes.
        ActionTracker.getInstance().registerReceiver(this, payReceiver, "action.wx.pay.result.ok.finish");
        // With no job the packs are requested for job id 0.
        HttpExecutor.execute(new PackRequest(new SecondEmployPayAct$6(this), job != null ? job.jobId : 0));
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver before the activity is torn down.
        ActionTracker.getInstance().unregisterReceiver(this, payReceiver);
        super.onDestroy();
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id == R.id.rl_silver) {
            // Indices 0, 1 and 2 must match the order of the packs array in selectPack.
            selectPack(0);
        } else if (id == R.id.rl_golden) {
            selectPack(1);
        } else if (id == R.id.rl_diamond) {
            selectPack(2);
        } else if (id == R.id.iv_arrow_up_down) {
            // Toggles the intro section open or closed with each tap on the arrow.
            llIntro.setVisibility(llIntro.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.pay_view || id == R.id.tv_pay) {
            pay();
        }
    }

    /**
     * Marks the pack at index (0 silver, 1 golden, 2 diamond) as chosen and asks its price with the coupon.
     */
    void selectPack(int index) {
        // Array order fixes the index mapping: selectPack(1) uses goldenPack and tvGoldenPrice.
        SecondEmployPackResponse.Pack[] packs = {silverPack, goldenPack, diamondPack};
        TextView[] prices = {tvSilverPrice, tvGoldenPrice, tvDiamondPrice};
        // Every loaded pack gets its prePriceStr back before the new choice, so only the newly
        // chosen pack can show a coupon-priced result afterwards.
        for (int i = 0; i < packs.length; i++) {
            if (packs[i] != null) {
                prices[i].setText(packs[i].prePriceStr);
            }
        }
        // Highlighting happens before the null check; if the chosen pack is not loaded yet, the
        // row is still highlighted and selectedPack keeps its earlier value.
        rlSilver.setSelected(index == 0);
        rlGolden.setSelected(index == 1);
        rlDiamond.setSelected(index == 2);
        if (packs[index] == null) {
            return;
        }
        selectedPack = packs[index];
        // The button shows the pre-price until the price request answers.
        tvPay.setText("微信支付" + selectedPack.prePriceStr);
        // The price request opens a progress dialog while it runs.
        requestPrice(selectedPack, new SecondEmployPayAct$5(this));
    }

    /**
     * Submits the chosen pack's order; the WeChat payment follows it.
     */
    void pay() {
        if (selectedPack == null) {
            return;
        }
        WxPayHelper helper = WxPayHelper.getInstance(this);
        // WxPayHelper is fetched through getInstance, so the source and result callback are set on
        // it just before each submit.
        helper.paySource = 0;
        helper.payResultCallback = new SecondEmployPayAct$3(this);
        Params params = new Params();
        // The order uses job id 0 when the screen was opened without a job.
        params.put("jobId", String.valueOf(job != null ? job.jobId : 0));
        params.put("subtype", String.valueOf(selectedPack.subtype));
        // Order type 6 marks the order as re-hiring; the callback passed here receives the submit
        // result.
        helper.submitOrder(ORDER_TYPE_SECOND_EMPLOY, params, new SecondEmployPayAct$1(this));
    }

    /**
     * A button of the pay result dialog: the first closes this screen.
     */
    void itemClick(View view, int position) {
        // Position and view are not read: any button dismisses the dialog when one exists and then
        // closes the screen.
        if (paySuccessDialog != null) {
            paySuccessDialog.dismiss();
        }
        finish();
    }

    /** Asks the server what the pack costs with the boss's coupon. */
    private void requestPrice(SecondEmployPackResponse.Pack pack, final RequestCallback<MemberPriceInfo, ErrorReason> callback) {
        Params params = new Params();
        params.put("subtype", String.valueOf(pack.subtype));
        // Both null and empty coupon ids leave couponId out of the request.
        if (!TextUtils.isEmpty(couponId)) {
            params.put("couponId", couponId);
        }
        String url = ApiConfig.api("secondemploy/price");
        // The dialog is shown before posting; the wrapped callback receives the answer.
        showProgressDialog("请稍后");
        // CouponPriceCallback wraps the caller's callback, which in selectPack is
        // SecondEmployPayAct$5.
        getHttpClient().post(url, Request.buildParams(url, params), new CouponPriceCallback(callback));
    }

    /** The re-hiring packs on sale for a job. */
    public static class PackRequest extends ApiRequest<SecondEmployPackResponse> {
        /**
         * The job whose packs are asked for; 0 when the screen has no job.
         */
        public long jobId;

        PackRequest(ApiCallback<SecondEmployPackResponse> callback, long jobId) {
            super(callback);
            this.jobId = jobId;
        }

        @Override
        public String getUrl() {
            // Built through ApiConfig.api like the other re-hiring endpoints, such as
            // "secondemploy/price".
            return ApiConfig.api("secondemploy/packs");
        }
    }
}
