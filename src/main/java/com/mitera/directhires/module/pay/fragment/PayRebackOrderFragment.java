package com.mitera.directhires.module.pay.fragment;

/**
 * My refunded orders: the order list of type 2.
 */
public class PayRebackOrderFragment extends PayAllOrderFragment {

    public static PayRebackOrderFragment newInstance() {
        return new PayRebackOrderFragment();
    }

    @Override
    protected int getOrderType() {
        return 2;
    }
}
