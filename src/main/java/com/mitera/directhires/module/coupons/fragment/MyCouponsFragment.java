/*
 * Shows the user's coupons in a pull-to-refresh list, with a header linking to expired coupons and
 * an optional footer offering coupons waiting to be claimed. onCreateView binds the views, reads
 * the status argument into the shared CouponFilter and calls initList, which builds the adapter
 * and header and makes the first request. Every reload goes through loadCoupons, which sends the
 * same filter and rebuilds the list from scratch: pull-to-refresh, becoming visible, setStatus and
 * a successful claim all trigger one. The tipsFooter field records whether the claim footer is
 * attached.
 */
package com.mitera.directhires.module.coupons.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.coupons.activity.ExpiredCouponsAct;
import com.mitera.directhires.module.coupons.activity.MyCouponsAct;
import com.mitera.directhires.module.coupons.adapter.MyCouponsAdapter;
import com.mitera.directhires.module.coupons.model.CouponApi;
import com.mitera.directhires.module.coupons.model.CouponFilter;
import com.mitera.directhires.module.main.entity.CouponsBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.CouponListResponse;
import net.api.ReceiveCouponRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

public class MyCouponsFragment extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener2 {

    /**
     * Package-private so the generated ViewBinder can assign it directly; it stays null until
     * onCreateView binds it, which is why setUserVisibleHint and the load callback check it.
     */
    @BindView(R.id.list)
    SwipeRefreshListView mListView;
    @BindView(R.id.ll_no_my_coupons)
    LinearLayout mLlNoCoupons;

    /**
     * Null means no claim footer is attached; loadCoupons uses that to decide whether to add or
     * remove it.
     */
    private View tipsFooter;

    private List<CouponsBean> coupons;
    MyCouponsAdapter adapter;

    /**
     * Shared request parameters: status comes from the fragment argument, couponType from
     * setStatus, and every loadCoupons call sends the current values.
     */
    CouponFilter filter = new CouponFilter();

    /**
     * Stores the status under the "status" key, which onCreateView reads back with getInt into
     * filter.status.
     */
    public static MyCouponsFragment newInstance(int couponStatus) {
        MyCouponsFragment fragment = new MyCouponsFragment();
        Bundle args = new Bundle();
        args.putSerializable("status", couponStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports each returned coupon's type as a JSON array of strings, so types 1 and 3 become
     * ["1","3"]. The third parameter is "1" when the host MyCouponsAct was opened from
     * "BossZPUtil" and empty otherwise.
     */
    private void reportCouponList(CouponListResponse resp) {
        String couponType = "";
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < resp.getResult().size(); i++) {
            list.add(resp.getResult().get(i).getCouponType() + "");
        }
        if ("BossZPUtil".equals(((MyCouponsAct) getActivity()).from)) {
            couponType = "1";
        }
        ActionReporter.postActionWithThreeParamsNoLog("coupon_list", UserSession.getUid() + "", GsonHolder.getGson().toJson(list), couponType);
    }

    private void addTipsFooter(int num) {
        // The footer is inflated anew each time it is added. Its text keeps the count it was
        // made with.
        if (tipsFooter == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            tipsFooter = inflater.inflate(R.layout.layout_coupon_tips, null);
            TextView tvNum = tipsFooter.findViewById(R.id.tv_tick_nums);
            tvNum.setText(String.format("您有 %s 张待领取的优惠券", num));
            tipsFooter.findViewById(R.id.tv_receive_coupon_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receiveCoupon();
                }
            });
        }
        mListView.addFooter(tipsFooter);
    }

    /**
     * Must run after ButterKnife has bound mListView; it creates the adapter, adds the expired
     * header and starts the first load.
     */
    private void initList() {
        coupons = new ArrayList<>();
        adapter = new MyCouponsAdapter(activity);
        addExpiredHeader();
        mListView.setAdapter(adapter);

        loadCoupons();
    }

    /**
     * onComplete ends both the progress dialog and the pull-to-refresh spinner. On failure, the
     * only message the user sees is the toast raised inside CouponApi.
     */
    private void loadCoupons() {

        CouponApi.getCouponList(new RequestCallback<CouponListResponse, ErrorReason>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
                if (mListView != null) mListView.refreshComplete();
            }

            @Override
            public void onFailed(ErrorReason errorReason) {

            }

            @Override
            public void onSuccess(CouponListResponse t) {
                // The fragment may be detached or its views not bound by the time the response
                // arrives, so nothing is touched then.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (mListView == null) return;
                // A non-empty server toast is shown and the activity finishes 500 ms later; the
                // rest of the response is still applied in the meantime.
                if (!TextUtils.isEmpty(t.getToast())) {
                    T.s(t.getToast(), Toast.LENGTH_SHORT);
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 500);
                }
                if (activity instanceof MyCouponsAct) {
                    ((MyCouponsAct) activity).updateCouponCounts(t.getUsedCount(), t.getNotUsedCount());
                }
                // The empty view appears only when there are neither coupons nor claimable ones.
                // For example, an empty result with a tips count of 2 keeps the list visible,
                // showing just the header and the claim footer.
                if ((t.getResult() == null || t.getResult().size() <= 0) && t.getTipsCount() <= 0) {
                    mLlNoCoupons.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    return;
                }
                mListView.setVisibility(View.VISIBLE);
                mLlNoCoupons.setVisibility(View.GONE);
                // Coupons waiting to be claimed may come with no list of coupons at all.
                if (t.result == null) t.result = new ArrayList<>();
                // Both the local list and the adapter's data are cleared before refilling, so a
                // reload replaces rows rather than appending them.
                coupons.clear();
                adapter.getData().clear();
                coupons.addAll(t.getResult());
                adapter.addData(coupons);
                reportCouponList(t);
                // The footer is added only when none is attached and removed once the tips count
                // drops to zero, so repeated reloads never stack footers.
                if (t.getTipsCount() > 0 && tipsFooter == null) {
                    addTipsFooter(t.getTipsCount());
                } else if (t.getTipsCount() <= 0 && tipsFooter != null) {
                    mListView.removeFooter(tipsFooter);
                    tipsFooter = null;
                }
            }
        }, filter);
    }

    /**
     * Claims the pending coupons offered by the footer and shows a progress dialog while the
     * request runs. A successful response reloads the list, so the counts and the footer reflect
     * the claim.
     */
    private void receiveCoupon() {
        ReceiveCouponRequest request = new ReceiveCouponRequest(new ApiCallback<ActionResponse>() {

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.s(reason.getErrReason(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("正在领取...");
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                if (activity == null || !activity.isFinishing()) {
                    if (!(data == null || data.resp == null)) {
                        T.s("领取成功", Toast.LENGTH_SHORT);
                        loadCoupons();
                    }
                }
            }
        });

        HttpExecutor.execute(request);
    }

    /**
     * The text and the icon in the header both open the expired coupons screen.
     */
    private void addExpiredHeader() {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View expiredHeader = inflater.inflate(R.layout.layout_expired_coupons_header, null);

        expiredHeader.findViewById(R.id.tv_show_expired).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpiredCouponsAct.start(activity);
            }
        });
        expiredHeader.findViewById(R.id.iv_show_expired).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpiredCouponsAct.start(activity);
            }
        });

        mListView.addHeader(expiredHeader);
    }

    /**
     * Stores the value as the filter's couponType, not its status, then reloads with it.
     */
    public void setStatus(int couponStatus) {
        filter.couponType = couponStatus;
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        loadCoupons();
    }

    /**
     * Does nothing: each load fetches the whole list in one request.
     */
    public void onLoadMore() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_coupons, container, false);
        ButterKnife.bind(this, v);

        assert (getArguments() != null);
        filter.status = getArguments().getInt("status");

        // Shows the spinner before the first load; onComplete in loadCoupons turns it off.
        mListView.setRefreshing(true);
        mListView.setOnPullRefreshListener(this);
        initList();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * May be called before onCreateView, when mListView is still null and the first load is left
     * to initList. After that, the list reloads each time the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (mListView != null) {
                mListView.setRefreshing(true);
                loadCoupons();
            }
        }
    }
}
