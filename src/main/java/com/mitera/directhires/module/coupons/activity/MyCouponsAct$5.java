/*
 * Restores the title arrow icon to its down image whenever the popup it is attached to closes.
 */
package com.mitera.directhires.module.coupons.activity;

import android.widget.PopupWindow.OnDismissListener;

import com.mitera.directhires.R;

class MyCouponsAct$5 implements OnDismissListener {
    final MyCouponsAct activity;

    MyCouponsAct$5(MyCouponsAct act) {
        this.activity = act;
    }

    public void onDismiss() {
        this.activity.mIvTitleIc.setImageResource(R.drawable.down_type_icon);
    }
}
