package com.mitera.directhires.module.pay.fragment;

/**
 * My paid orders: the order list of type 1.
 */
public class PayPayedOrderFragment extends PayAllOrderFragment {

    public static PayPayedOrderFragment newInstance() {
        return new PayPayedOrderFragment();
    }

    @Override
    protected int getOrderType() {
        return 1;
    }
}
