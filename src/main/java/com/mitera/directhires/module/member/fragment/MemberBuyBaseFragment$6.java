/*
 * A request callback that ignores both the result and the error and only dismisses the fragment's
 * progress dialog on completion, so the request it serves changes no view.
 */
package com.mitera.directhires.module.member.fragment;

import com.mitera.directhires.common.RequestCallback;
import com.lordera.http.error.ErrorReason;

import net.api.MemberPriceInfo;

class MemberBuyBaseFragment$6 implements RequestCallback<MemberPriceInfo, ErrorReason> {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$6(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onSuccess(MemberPriceInfo memberPriceInfo) {
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
    }

    @Override
    public void onComplete() {
        this.fragment.dismissProgressDialog();
    }
}
