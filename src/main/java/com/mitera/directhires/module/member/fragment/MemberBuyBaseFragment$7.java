/*
 * Handles payment result broadcasts and ignores every other action. For the finish action, status
 * 0 stores the success bean from the intent and shows the success dialog. Any other status,
 * including a missing one (read as -1), shows a failure toast.
 */
package com.mitera.directhires.module.member.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.mitera.directhires.module.member.entity.MemberPaySuccessBean;

class MemberBuyBaseFragment$7 extends BroadcastReceiver {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$7(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    public void onReceive(Context context, Intent intent) {
        if ("action.wx.pay.result.ok.finish".equals(intent.getAction())) {
            if (intent.getIntExtra("payStatus", -1) == 0) {
                // Stored even when it is null. A null bean then ends here without any dialog or
                // toast. The success dialog's secondary action reads this bean later.
                MemberBuyBaseFragment.setPaySuccessBean(this.fragment, (MemberPaySuccessBean) intent.getSerializableExtra("member_pay_success_bean"));
                if (MemberBuyBaseFragment.getPaySuccessBean(this.fragment) == null) {
                    return;
                }
                MemberBuyBaseFragment.showPaySuccessDialog(this.fragment);
                return;
            }
            Toast.makeText(this.fragment.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
