package com.mitera.directhires.module.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;

/**
 * Tells what the unpaid order list holds: orders not yet paid, which expire when left unpaid.
 */
public class DialogOrderUnpayListTip extends Dialog {
    private final String tip;

    /** tip: the text to show; null shows the standard one. */
    public DialogOrderUnpayListTip(Context context, String tip) {
        super(context, R.style.DialogTheme);
        this.tip = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_unpay_list_tip);
        TextView content = findViewById(R.id.tv_unpay_list_tip);
        content.setText(TextUtils.isEmpty(tip) ? "这里是您未支付的订单，订单超时未支付将自动取消，请尽快支付哦～" : tip);
        findViewById(R.id.tv_unpay_list_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
