/*
 * Shows the user's purchased gift packs in a pull-to-refresh list, with an empty-state panel that
 * has a buy button. Loads run on pull-down through onRefresh and whenever the fragment becomes
 * visible with its views bound. Each load executes a new GiftPackRequest through HttpExecutor. Its
 * callback switches between the list and the empty panel, refills the adapter, stops the refresh
 * spinner and reports the item count to the host GiftPacksAct. Tapping a row opens its detail
 * screen, and the buy button switches the host to page 0.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.giftpacks.GiftPacksAct;
import com.mitera.directhires.module.giftpacks.GiftPacksUsedDetailAct;
import com.mitera.directhires.module.giftpacks.adapter.PhoneGiftPackPurchaseHistoryAdapter;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.callback.ApiCallback;
import net.api.GiftPackListResp;
import net.api.GiftPackRequest;

/**
 * Several callbacks cast getActivity() to GiftPacksAct, so this fragment must be attached to that
 * activity.
 */
public class MyGiftPacksFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshListView.OnPullRefreshListener2, SwipeRefreshListView.OnPullRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_listview)
    SwipeRefreshListView mLvListview;

    @BindView(R.id.ll_no_pay_data)
    LinearLayout llNoPayData;

    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Created in onCreateView and refilled by each successful non-empty load.
     */
    PhoneGiftPackPurchaseHistoryAdapter giftPackAdapter;

    Unbinder unbinder;
    /**
     * Replaced on every loadGiftPacks call, so it holds only the latest request.
     */
    GiftPackRequest giftPackRequest;

    public static MyGiftPacksFragment newInstance() {
        MyGiftPacksFragment fragment = new MyGiftPacksFragment();
        // The arguments bundle is empty, so the fragment takes no input state.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gift_package, container, false);
        // Binding must happen before any of the view fields below are used. unbinder keeps the
        // handle that later releases them.
        unbinder = ButterKnife.bind(this, view);
        giftPackAdapter = new PhoneGiftPackPurchaseHistoryAdapter();
        mLvListview.setAdapter(giftPackAdapter);
        mLvListview.getRefreshableView().setOnItemClickListener(this);
        mLvListview.setOnPullRefreshListener(this);
        tvBuy.setOnClickListener(this);
        mLvListview.startRefresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView, while mLvListview is still null. The
        // null check skips the load in that case.
        if (getUserVisibleHint() && mLvListview != null) {
            //每次都重新加载
            mLvListview.setRefreshing(true);
            loadGiftPacks();
        }
    }

    public void onVisible() {

    }

    /**
     * Each call builds and executes a fresh request. The anonymous callback reaches this
     * fragment's views directly when the reply comes back.
     */
    private void loadGiftPacks() {
        giftPackRequest = new GiftPackRequest(new ApiCallback<GiftPackListResp>() {
            @Override
            public void onStart() {
                super.onStart();
                // With no network, this path only shows a long toast and stops the spinner.
                // Nothing here stops the request.
                if (!NetworkUtils.isNetworkAvailable()) {
                    // Returns before the toast and the spinner update if the activity is gone.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    Toast.makeText(getActivity(), "网络无法连接，请检查网络", Toast.LENGTH_LONG).show();
                    mLvListview.setRefreshing(false);
                }
            }

            @Override
            public void handleInChildThread(ApiData<GiftPackListResp> data) {

            }

            @Override
            public void onFailed(ErrorReason reason) {

            }

            @Override
            public void onComplete() {
                // Stops the refresh spinner. onFailed does nothing, so a failed load leaves the
                // list showing whatever it had before.
                mLvListview.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiData<GiftPackListResp> data) {
                List<GiftPackListResp.GiftPackItem> infoResults = data.resp.result;
                // Null and empty results are handled the same way: the list is hidden, the empty
                // panel is shown and the host count is set to 0. The adapter is not cleared in
                // this branch, so its old rows stay in it, unseen.
                if (infoResults == null || infoResults.size() == 0) {
                    mLvListview.setVisibility(View.GONE);
                    llNoPayData.setVisibility(View.VISIBLE);
                    // The visibility changes above still happen when the activity is gone; only
                    // the host count update is skipped.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    ((GiftPacksAct) getActivity()).setMyGiftCount(0);
                } else {
                    mLvListview.setVisibility(View.VISIBLE);
                    llNoPayData.setVisibility(View.GONE);
                    // Clearing first makes each load replace the rows instead of appending. A
                    // reply of 3 items after one of 5 leaves exactly 3 rows and sets the host
                    // count to 3.
                    giftPackAdapter.clearRecords();
                    giftPackAdapter.addRecords(infoResults);
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    ((GiftPacksAct) getActivity()).setMyGiftCount(infoResults.size());
                }
            }
        });
        // The request is sent here, and results come back only through the callback above.
        HttpExecutor.execute(giftPackRequest);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        //加载数据
        loadGiftPacks();

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Other view ids are ignored. The buy path switches the host GiftPacksAct to its first
        // page.
        if (viewId == R.id.tv_buy) {
            // Tracked before the activity check, so the event is recorded even when the host is
            // finishing.
            EventTracker.track("F3_b_phone_box_mine_gobuy", null, null);
            if (getActivity() == null || getActivity().isFinishing()) return;
            ((GiftPacksAct) getActivity()).selectPage(0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventTracker.track("F3_b_phone_box_mine_click", null, null);
        Intent intent = new Intent(getActivity(), GiftPacksUsedDetailAct.class);
        // The position is used directly as an index into the adapter's records. With no records, the
        // detail screen opens without the id extra.
        if (giftPackAdapter.getRecords() != null && giftPackAdapter.getRecords().size() > 0) {
            intent.putExtra("Card_Coupons_ID", giftPackAdapter.getRecords().get(position).id);
        }
        ActivityLauncher.startActivity(getActivity(), intent);
    }
}
