/*
 * Loads my orders from the server, ten per page, into a pull-to-refresh list; subclasses change
 * only the order type sent. A refresh resets page to 1 and drops the adapter, so the next answer
 * builds a new adapter, while later pages append to it. Auto-loading stays on only while the
 * server reports more pages. A failed load steps page back, so the next scroll asks for the same
 * page again.
 */
package com.mitera.directhires.module.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.pay.activity.OrderDetailAct;
import com.mitera.directhires.module.pay.adapter.UnPayOrderAdapter;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import net.api.OrderListRequest;
import net.api.OrderListResponse;
import net.callback.ApiCallback;

/**
 * All my orders, ten a page; pulling reloads, scrolling to the end loads the next page and a tap opens the order.
 */
public class PayAllOrderFragment extends BaseFragment implements SwipeRefreshListView.OnPullRefreshListener,
        SwipeRefreshListView.OnAutoLoadingListener, AdapterView.OnItemClickListener {
    SwipeRefreshListView mLvOrders;
    LinearLayout mLlNoOrder;
    private UnPayOrderAdapter adapter;
    /**
     * One-based number of the last page asked for; onLoadMore advances it before loading.
     */
    private int page = 1;

    public static PayAllOrderFragment newInstance() {
        return new PayAllOrderFragment();
    }

    /** The order list type that the server filters by: 0 all, 1 paid, 2 refunded. */
    protected int getOrderType() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_order_list, container, false);
        mLvOrders = view.findViewById(R.id.lv_pay_order);
        mLlNoOrder = view.findViewById(R.id.ll_no_order);
        mLvOrders.setOnPullRefreshListener(this);
        mLvOrders.setOnItemClickListener(this);
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // With adapter null, the answer to page 1 creates a fresh adapter instead of appending to
        // the old rows.
        adapter = null;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadOrders();
    }

    private void loadOrders() {
        OrderListRequest request = new OrderListRequest(new ApiCallback<OrderListResponse>() {
            @Override
            public void onSuccess(ApiData<OrderListResponse> data) {
                OrderListResponse resp = data.resp;
                // A fragment no longer attached, or an answer without a body, leaves the list
                // untouched.
                if (getActivity() == null || resp == null) {
                    return;
                }
                if (adapter == null) {
                    adapter = new UnPayOrderAdapter(getActivity(), resp.orderProduct);
                    mLvOrders.setAdapter(adapter);
                } else {
                    adapter.addData(resp.orderProduct);
                }
                // Emptiness is judged on all rows loaded so far, not on this page alone.
                boolean empty = adapter.getCount() == 0;
                mLlNoOrder.setVisibility(empty ? View.VISIBLE : View.GONE);
                mLvOrders.setVisibility(empty ? View.GONE : View.VISIBLE);
                // Without more pages the listener is removed, so reaching the end loads nothing
                // further.
                mLvOrders.setOnAutoLoadingListener(resp.hasMore ? PayAllOrderFragment.this : null);
            }

            @Override
            public void onFailed(ErrorReason reason) {
                // If page 3 fails, page returns to 2 and the next load-more asks for 3 again; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onComplete() {
                if (mLvOrders != null) {
                    mLvOrders.onRefreshComplete();
                }
            }
        });
        request.page = page;
        request.pageSize = 10L;
        request.type = getOrderType();
        HttpExecutor.execute(request);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's type is checked before the cast, and the order opens with coupon -1, meaning
        // none.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof OrderListResponse.OrderProduct) {
            OrderDetailAct.start(getActivity(), ((OrderListResponse.OrderProduct) item).headerNum, -1L);
        }
    }
}
