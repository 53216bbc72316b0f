package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.view.View;

/** Asks the boss to confirm the shop's new address before it is saved. */
public class DialogShopAddressWarning extends DialogFrame {

    private View.OnClickListener confirmListener;

    public DialogShopAddressWarning(Context context, String address) {
        super(context);
        put(titleView, "请确认店铺地址");
        put(contentView, address);
        put(leftButton, "返回修改");
        put(rightButton, "确认");
        rightAction = new Runnable() {
            @Override
            public void run() {
                if (confirmListener != null) {
                    confirmListener.onClick(rightButton);
                }
            }
        };
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
