/*
 * Lists the user's unpaid orders page by page, with pull-to-refresh and automatic loading of
 * further pages. onRefresh resets to page 1 and drops the adapter, and onLoadMore advances the
 * page; both call loadOrders. Its callback either builds the adapter from the first page, appends
 * a later page to it, or shows the empty view. page, hasMore and adapter are shared between these
 * callbacks, and a failed request rolls page back. A broadcast carrying payStatus 0 triggers a
 * full refresh, and tapping an order that has a header number opens its detail screen.
 */
package com.mitera.directhires.module.pay.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.pay.adapter.UnPayOrderAdapter;
import com.mitera.directhires.module.pay.dialog.DialogOrderUnpayListTip;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.mitera.directhires.views.swipelayout.SwipeLayout;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.callback.ApiCallback;
import net.api.OrderListRequest;
import net.api.OrderListResponse;

public class MyUnPayOrderListAct extends BaseActivity implements View.OnClickListener,AbsListView.OnScrollListener,OnItemClickListener,SwipeRefreshListView.OnPullRefreshListener, SwipeRefreshListView.OnAutoLoadingListener, SwipeLayout.OnRefreshListener {

    @BindView(R.id.ll_no_pay_data)
    LinearLayout mLlNoPayData;
    @BindView(R.id.lv_refresh_list)
    SwipeRefreshListView mLvListview;
    @BindView(R.id.title)
    GCommonTitleBar mTitle;
    public static final String TAG = "MyUnPayOrderListAct";
    UnPayOrderAdapter adapter;
    BroadcastReceiver payResultReceiver;

    /**
     * 1-based page index sent with each request. onLoadMore raises it before loading, and onFailed
     * lowers it again, so a retry asks for the same page.
     */
    private int page=1;
    /**
     * Taken from the last successful response; it decides whether the auto-loading listener stays
     * attached.
     */
    private boolean hasMore;

    /**
     * Reassigned from each response rather than appended to, so it holds only the latest page's
     * items.
     */
    public ArrayList<OrderListResponse.OrderProduct> orderProducts = new ArrayList<>();

    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyUnPayOrderListAct.class);
        activity.startActivity(intent);
    }

    OrderListRequest orderRequest;


    private void loadOrders() {
        // Each call builds a new request and callback, and orderRequest keeps only the latest one.
        orderRequest = new OrderListRequest(new ApiCallback<OrderListResponse>() {

            @Override
            public void handleInChildThread(ApiData<OrderListResponse> apiData) {

            }

            @Override
            public void onFailed(ErrorReason error) {
                // Undoes onLoadMore's increment, so page 1 never drops below 1. Example: a failed
                // request for page 3 sets page back to 2, and the next onLoadMore asks for page 3
                // again.
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onComplete() {
                // The null check covers the field after the binder's unbind has cleared it.
                if (mLvListview != null) {
                    mLvListview.onRefreshComplete();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ApiData<OrderListResponse> data) {
                // Responses that arrive while the activity is finishing are dropped before any
                // view is touched.
                if (isFinishing()) return;
                if (mLvListview != null) {
                    mLvListview.onRefreshComplete();
                }
                if (data != null && data.resp != null) {
                    final OrderListResponse resp = data.resp;
                    hasMore = resp.hasMore;
                    orderProducts = resp.orderProduct;
                    // A null or empty first page shows the empty view instead of the list. A later
                    // one leaves the rows already shown.
                    if (orderProducts!=null&&orderProducts.size() > 0) {
                        mLlNoPayData.setVisibility(View.GONE);
                        mLvListview.setVisibility(View.VISIBLE);
                        // A null adapter, as on the first load or after onRefresh, means this page
                        // replaces the list. Otherwise the page is passed to addData.
                        if (adapter == null) {
                            adapter = new UnPayOrderAdapter(MyUnPayOrderListAct.this, resp.orderProduct);
                            mLvListview.setAdapter(adapter);
                        } else {
                            adapter.addData(resp.orderProduct);//加入分页原素
                        }
                        // When the server reports hasMore false, the listener is removed so no
                        // further onLoadMore calls are made.
                        if (hasMore) {
                            mLvListview.setOnAutoLoadingListener(MyUnPayOrderListAct.this);
                        } else {
                            mLvListview.setOnAutoLoadingListener(null);
                        }
                    } else if (adapter == null) {
                        mLlNoPayData.setVisibility(View.VISIBLE);
                        mLvListview.setVisibility(View.GONE);
                    }
                } else {
                    // A missing response body shows the empty view even if rows were loaded
                    // earlier.
                    mLlNoPayData.setVisibility(View.VISIBLE);
                    mLvListview.setVisibility(View.GONE);
                }

            }
        });
        // The parameters are filled in after the callback is built and before execute. pageSize is
        // fixed at 10 rows per request.
        orderRequest.page = page;
        orderRequest.pageSize= 10L;
        orderRequest.type = 3;
        HttpExecutor.execute(orderRequest);
    }


    @Override
    public void onLoadMore() {
        // Advances before requesting; onFailed rolls this back if the request fails.
        page += 1;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Dropping the adapter makes the next success build a new one and set it on the list,
        // replacing the old rows instead of appending to them.
        adapter = null;
        loadOrders();
    }


    @OnClick
    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_order_with_listview);
        ButterKnife.bind(this);

        mLvListview.setOnRefreshListener(this);
        mLvListview.doAutoRefresh();
        mLvListview.setOnPullRefreshListener(this);
        mLvListview.getRefreshableView().setOnItemClickListener(this);
        // The title's right button reports the click and opens the tip dialog.
        mTitle.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionReporter.postActionWithTwoParams("prepay_clk","prepay","rightop");
                DialogOrderUnpayListTip dialogOrderUnpayListTip = new DialogOrderUnpayListTip(MyUnPayOrderListAct.this, null);
                dialogOrderUnpayListTip.show();
            }
        });

        payResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only this action with payStatus 0 reloads from page 1. A missing extra reads as
                // -1 and is ignored.
                if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {
                    int payStatus = intent.getIntExtra("payStatus", -1);
                    if (payStatus==0){
                        onRefresh();
                    }
                }
            }
        };
        //注册订阅
        ActionTracker.getInstance().registerReceiver(this, payResultReceiver, "action.wx.pay.result.ok.finish");
        ActionReporter.postActionWithParam("prepay_show", "prepay");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered through ActionTracker, so pay-result
        // broadcasts stop refreshing a destroyed screen.
        ActionTracker.getInstance().unregisterReceiver(this, payResultReceiver);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {



    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item is looked up through the AdapterView rather than the adapter field. Null items
        // and items that are not orders are ignored.
        Object itemAtPosition = adapterView.getItemAtPosition(i);
        if (itemAtPosition == null) return;
        if (itemAtPosition instanceof OrderListResponse.OrderProduct){
            OrderListResponse.OrderProduct product = (OrderListResponse.OrderProduct) itemAtPosition;
            // Orders with an empty headerNum are neither reported nor opened.
            if (!TextUtils.isEmpty(product.headerNum)){
                ActionReporter.postActionWithThreeParamsNoLog("prepay_clk","prepay","order",product.headerNum);
                OrderDetailAct.start(this,product.headerNum,-2L,0);
            }

        }
    }


}
