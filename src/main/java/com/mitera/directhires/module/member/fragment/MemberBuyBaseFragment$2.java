/*
 * Loads the member combo list. It shows a progress dialog at start. On success it prefixes every
 * item's name with a fixed renewal label and the combo name, then hands the items to the fragment
 * for display. On failure it shows the server's reason as a toast when the reason is non-empty and
 * logs it.
 */
package com.mitera.directhires.module.member.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.MemberComboResponse;
import net.callback.ApiCallback;

class MemberBuyBaseFragment$2 extends ApiCallback<MemberComboResponse> {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$2(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dismissed in the success and failure paths and again in onComplete.
        this.fragment.showProgressDialog("正在加载...");
    }

    @Override
    public void onSuccess(ApiData<MemberComboResponse> apiData) {
        // Returns early, with the dialog left for onComplete, in any of these cases: the activity
        // is gone or finishing, the response or its item list is null, or the views are already
        // unbound (mVpMember is null).
        if (MemberBuyBaseFragment.getActivityForComboCheck(this.fragment) == null || MemberBuyBaseFragment.getActivityForComboState(this.fragment).isFinishing() || apiData.resp == null || apiData.resp.getComboItems() == null || this.fragment.mVpMember == null) {
            return;
        }
        this.fragment.dismissProgressDialog();
        // Names are rewritten in place. Combo name X and item name Y give the label followed by
        // "XY". An empty combo name leaves every name unchanged.
        if (!TextUtils.isEmpty(apiData.resp.getMemberComboName())) {
            for (MemberGradePriceItem memberGradePriceItem : apiData.resp.getComboItems()) {
                memberGradePriceItem.setName(String.format("续费%s%s", apiData.resp.getMemberComboName(), memberGradePriceItem.getName()));
            }
        }
        MemberBuyBaseFragment.showComboItems(this.fragment, apiData.resp.getComboItems());
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        if (!TextUtils.isEmpty(errorReason.getErrReason())) {
            T.s(errorReason.getErrReason(), Toast.LENGTH_SHORT);
        }
        this.fragment.dismissProgressDialog();
        Logger.d(MemberBuyBaseFragment.TAG, errorReason.getErrReason(), new Object[0]);
    }

    @Override
    public void onComplete() {
        this.fragment.dismissProgressDialog();
    }
}
