/*
 * Shows each order of a list as one row of the item_pay_order layout. The base list adapter asks
 * for the layout id and a holder for each row view, and each holder binds one order's header
 * number into its text view.
 */
package com.mitera.directhires.module.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;

import java.util.List;

import net.api.OrderListResponse;

/**
 * Rows of an order list: each order's number.
 */
public class UnPayOrderAdapter extends BaseListAdapter<OrderListResponse.OrderProduct, UnPayOrderAdapter.OrderViewHolder> {

    public UnPayOrderAdapter(Context context, List<OrderListResponse.OrderProduct> orders) {
        setData(orders);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pay_order;
    }

    @Override
    protected OrderViewHolder createViewHolder(View itemView) {
        return new OrderViewHolder(itemView);
    }

    /** One order row. */
    static class OrderViewHolder extends BaseViewHolder<OrderListResponse.OrderProduct> {
        /**
         * Looked up once per row view, so each later bind only sets text.
         */
        private final TextView tvOrderNo;

        OrderViewHolder(View itemView) {
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
        }

        @Override
        public void bindData(OrderListResponse.OrderProduct item, int position) {
            // headerNum "A1" shows as 订单号：A1; a null headerNum shows the label followed by "null".
            tvOrderNo.setText("订单号：" + item.headerNum);
        }
    }
}
