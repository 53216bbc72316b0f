package com.mitera.directhires.module.resumesend;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.module.resumesend.adapter.BMySendNewAdapter;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.List;

import net.api.ResumeDelockResponse;
import net.callback.ApiCallback;

/**
 * Pays for unlocking received resumes: lists the boss's locked resumes with a check box each, shows the unlock
 * pack's price and pays for the checked ones through WeChat pay (order type 5). Started with "geekId" (the resume
 * to check first) and "isSelectAll" from the resume lists, or bare from an order's detail.
 */
public class ResumeDelockPayAct extends BaseActivity {

    /** Order type of a resume unlock. */
    private static final int ORDER_TYPE_DELOCK = 5;

    TextView mTvTitle;
    ListView mListView;
    TextView mTv2Buy;
    MScrollView mScrollView;
    TextView mTvTipSub;
    View mViewTitleBg;
    View mViewTitleP;
    SimpleDraweeView mLoadingView;
    ImageView mTitleIvBack;
    SimpleDraweeView mIvTopIcon;
    LinearLayout mLinFouth;
    ImageView mIv1;
    ImageView mIv2;
    RelativeLayout mRelAgreement;
    TextView tvTitlePrice1;
    MTextView tvTitlePrice2;
    TextView tvTipTop;
    ImageView ivSelectAll;
    TextView tvTotalPrice;

    /** The resumes, in check mode. */
    BMySendNewAdapter adapter;
    /** The last answer of the unlock info call. */
    ResumeDelockResponse response;
    /** The submitted order, once there is one. */
    String orderId;
    int payAmount;
    /** Ticks the resumes' remaining times once a second. */
    Handler countdownHandler = new ResumeDelockPayAct$8(this);

    private long geekId;
    private boolean isSelectAll;
    private BroadcastReceiver payReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resume_delock_pay);
        ButterKnife.bind(this);
        geekId = getIntent().getLongExtra("geekId", 0L);
        isSelectAll = getIntent().getBooleanExtra("isSelectAll", false);
        mTvTitle.setText("简历解锁");
        adapter = new BMySendNewAdapter();
        adapter.setCheckMode(true);
        adapter.setCheckListener(new ResumeDelockPayAct$1(this));
        mListView.setAdapter(adapter);
        mScrollView.setOnScrollListener(new ResumeDelockPayAct$4(this));
        payReceiver = new ResumeDelockPayAct$2(this);
        ActionTracker.getInstance().registerReceiver(this, payReceiver, "action.wx.pay.result.ok.finish");
        loadData();
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        ActionTracker.getInstance().unregisterReceiver(this, payReceiver);
        super.onDestroy();
    }

    /** Asks the server for the locked resumes and the pack. */
    private void loadData() {
        DelockInfoRequest request = new DelockInfoRequest(new ResumeDelockPayAct$3(this));
        request.geekId = geekId;
        HttpExecutor.execute(request);
    }

    /** Back, select all, the agreement footer and buy. */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                finish();
                break;
            case R.id.ivSelectAll:
                boolean check = getCheckedCount() < adapter.getData().size();
                for (ResumeGeekInfo info : adapter.getData()) {
                    info.isDelockCheck = check;
                }
                adapter.notifyDataSetChanged();
                onCheckChanged();
                break;
            case R.id.footer_click:
                mLinFouth.setVisibility(mLinFouth.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv2_buy:
                buy();
                break;
            default:
                break;
        }
    }

    /** Submits an unlock order for the checked resumes; WeChat pay follows once the order exists. */
    private void buy() {
        if (getCheckedCount() == 0) {
            T.ss("请选择要解锁的简历");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ResumeGeekInfo info : adapter.getData()) {
            if (info.isDelockCheck) {
                ids.append(ids.length() == 0 ? "" : ",").append(info.id);
            }
        }
        Params params = new Params();
        params.put("resumeIds", ids.toString());
        WxPayHelper helper = WxPayHelper.getInstance(this);
        helper.payResultCallback = new ResumeDelockPayAct$7(this);
        helper.submitOrder(ORDER_TYPE_DELOCK, params, new ResumeDelockPayAct$5(this));
    }

    /** How many resumes are checked. */
    int getCheckedCount() {
        int count = 0;
        if (adapter.getData() != null) {
            for (ResumeGeekInfo info : adapter.getData()) {
                if (info.isDelockCheck) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Redraws the total price, the buy button and the select-all box after a check changed. */
    void onCheckChanged() {
        int count = getCheckedCount();
        int price = response != null && response.pack != null ? response.pack.price : 0;
        tvTotalPrice.setText("¥" + count * price);
        mTv2Buy.setEnabled(count > 0);
        ivSelectAll.setSelected(count > 0 && count == adapter.getData().size());
    }

    /** Shows the resumes, checking all of them or the one the screen was started for, and starts the countdown. */
    void showResumeList(List<ResumeGeekInfo> list) {
        for (ResumeGeekInfo info : list) {
            info.isDelockCheck = isSelectAll || info.geekUserId == geekId;
        }
        adapter.setData(list);
        onCheckChanged();
        countdownHandler.removeCallbacksAndMessages(null);
        countdownHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    /** Shows the pack's price and texts. */
    void showPackInfo(ResumeDelockResponse resp) {
        tvTitlePrice1.setText("¥" + resp.pack.price);
        tvTitlePrice2.setText("¥" + resp.pack.originalPrice);
        tvTipTop.setText(resp.pack.tipTop);
        mTvTipSub.setText(resp.pack.tipSub);
        onCheckChanged();
    }

    /**
     * The unlock info call: the locked resumes and the pack, for the resume of geekId first.
     */
    public static class DelockInfoRequest extends ApiRequest<ResumeDelockResponse> {

        public long geekId;

        DelockInfoRequest(ApiCallback<ResumeDelockResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("resume/delockInfo");
        }
    }
}
