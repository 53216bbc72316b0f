/*
 * Lets the user pick one coupon. It reads a header number and any preselected coupon id from its
 * launch intent, requests the coupon list, flags the preselected coupon and shows either the list
 * or an empty layout. Tapping a usable row posts a CouponHolder carrying that coupon on the
 * default EventBus and finishes; the "no coupon" text posts a holder with no coupon set. onCreate
 * must bind views before initData, which uses them, and initData must run before loadCoupons,
 * which reads headerNum and fills the list and adapter that initData creates.
 */
package com.mitera.directhires.module.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.coupons.adapter.SelectCouponsAdapter;
import com.mitera.directhires.module.coupons.model.CouponListModel;
import com.mitera.directhires.module.coupons.model.CouponListParams;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.module.pay.coupon.CouponHolder;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.CouponListResponse;

import org.greenrobot.eventbus.EventBus;

public class SelectCouponsAct extends BaseActivity {
    public static final String TAG = "SelectCouponsAct";

    @BindView(R.id.lv_selected_coupons)
    ListView mLvSelectedCoupons;
    @BindView(R.id.ll_no_coupons)
    LinearLayout mLlNoCoupons;
    @BindView(R.id.tv_no_user_coupons)
    TextView mTvNoUserCoupons;


    /**
     * Sent with the list request; taken from the "headerNum" extra, so it is null when the caller
     * passed none.
     */
    private String headerNum;
    /**
     * Id of the coupon the caller already chose; when non-empty it makes the "no coupon" option
     * visible, and its match in the loaded list is flagged as selected.
     */
    private String selectedCouponId;
    /**
     * Row clicks index into this list by ListView position, so it must hold the same items in the
     * same order as the adapter.
     */
    private List<CouponsBean> coupons;
    SelectCouponsAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyStatusBar(this, false, false);
        setContentView(R.layout.act_select_coupouns);
        ButterKnife.bind(this);
        initData();
        loadCoupons();
    }

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void start(Context context, String headerNum, String couponId) {
        Intent intent = new Intent();
        intent.setClass(context, SelectCouponsAct.class);
        intent.putExtra("headerNum", headerNum);
        intent.putExtra("coupon_id", couponId);
        ActivityLauncher.launch(context, intent);
    }

    /**
     * Sends one event with the types of all returned coupons as a JSON array of strings; for
     * example, types 1, 2, 1 become ["1","2","1"].
     */
    private void reportCouponList(CouponListResponse response) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < response.getResult().size(); i++) {
            list.add(String.valueOf(response.getResult().get(i).getCouponType()));
        }

        ActionReporter.postActionWithThreeParams("coupon_list", String.valueOf(UserSession.getUid()), GsonHolder.getGson().toJson(list), "2");
    }


    private void initData() {
        selectedCouponId = getIntent().getStringExtra("coupon_id");
        if (!TextUtils.isEmpty(selectedCouponId)) {
            mTvNoUserCoupons.setVisibility(View.VISIBLE);
        } else {
            mTvNoUserCoupons.setVisibility(View.GONE);

        }
        headerNum = getIntent().getStringExtra("headerNum");

        coupons = new ArrayList<>();
        adapter = new SelectCouponsAdapter();

        addFooter();

        mLvSelectedCoupons.setAdapter(adapter);
        mLvSelectedCoupons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer added in addFooter sits after the last coupon, so with three coupons
                // a tap on the footer arrives as position 3 and is ignored here.
                if (position >= coupons.size()) return;
                // Rows whose getCanUsed is not 1 stay on screen but do nothing when tapped.
                if (coupons.get(position).getCanUsed() == 1) {
                    CouponHolder holder = new CouponHolder();
                    holder.coupon = coupons.get(position);
                    EventBus.getDefault().post(holder);
                    finish();
                }

            }
        });
    }

    private void loadCoupons() {
        CouponListParams param = new CouponListParams();
        param.headerNum = headerNum;
        showProgressDialog("正在加载...");
        CouponListModel.getCouponList(new RequestCallback<CouponListResponse, ErrorReason>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                // CouponApi has already toasted the reason; only the empty layout is set up here.
                if (isFinishing()) return;
                mLlNoCoupons.setVisibility(View.VISIBLE);
                mLvSelectedCoupons.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CouponListResponse response) {
                // The response can arrive after the user has left; this check keeps a finishing
                // activity's views from being updated.
                if (isFinishing()) return;
                if (response != null && response.getResult() != null && response.getResult().size() > 0) {
                    mLvSelectedCoupons.setVisibility(View.VISIBLE);
                    mLlNoCoupons.setVisibility(View.GONE);

                    // Both lists are emptied before refilling, so a repeated load does not
                    // duplicate rows.
                    coupons.clear();
                    adapter.getData().clear();
                    coupons.addAll(response.getResult());
                    if (!TextUtils.isEmpty(selectedCouponId)) {
                        // Only the first coupon whose id equals the preselected id is flagged; the
                        // break ends the scan there.
                        for (int i = 0; i < coupons.size(); i++) {
                            if (selectedCouponId.equals(coupons.get(i).getCouponId())) {
                                coupons.get(i).setShowSelectState(true);
                                break;
                            }
                        }
                    }
                    adapter.setData(coupons);
                    reportCouponList(response);
                } else {
                    mLlNoCoupons.setVisibility(View.VISIBLE);
                    mLvSelectedCoupons.setVisibility(View.GONE);

                }
            }
        }, param);
    }

    /**
     * Inflates view_select_coupons_header and adds it below the list. Both of its clickable views
     * open ExpiredCouponsAct.
     */
    private void addFooter() {
        final LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View header = mInflater.inflate(R.layout.view_select_coupons_header, null);
        header.findViewById(R.id.ll_no_user_coupons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpiredCouponsAct.start(SelectCouponsAct.this);
            }
        });
        header.findViewById(R.id.tv_look_expired_coupons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpiredCouponsAct.start(SelectCouponsAct.this);
            }
        });
        // Runs from initData before setAdapter; older Android versions accept footer views only
        // before the adapter is set.
        mLvSelectedCoupons.addFooterView(header);
    }


    @OnClick({R.id.iv_header_back, R.id.tv_no_user_coupons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                onBackPressed();
                break;
            // Unlike a row tap, this holder carries no coupon. The text is visible only when the
            // screen opened with a preselected coupon id.
            case R.id.tv_no_user_coupons:
                CouponHolder holder = new CouponHolder();
                EventBus.getDefault().post(holder);
                finish();
                break;
        }
    }


}
