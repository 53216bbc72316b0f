/*
 * Fetches the tips text for the header; any non-null response shows the header's bottom-right
 * text, while failures change nothing.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.text.TextUtils;
import android.view.View;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.OneBtnInviteTipsResponse;
import net.callback.ApiCallback;

class OneBtnInviteAct$9 extends ApiCallback<OneBtnInviteTipsResponse> {
    final OneBtnInviteAct act;

    OneBtnInviteAct$9(OneBtnInviteAct oneBtnInviteAct) {
        this.act = oneBtnInviteAct;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<OneBtnInviteTipsResponse> data) {
        if (data != null && data.resp != null) {
            // When the tips are empty, the text is shown without being replaced, so it keeps
            // whatever it already held.
            if (TextUtils.isEmpty(data.resp.tips)) {
                OneBtnInviteAct.getHeader(this.act).bottomRightText.setVisibility(View.VISIBLE);
                return;
            }
            OneBtnInviteAct.getHeader(this.act).bottomRightText.setVisibility(View.VISIBLE);
            OneBtnInviteAct.getHeader(this.act).bottomRightText.setText(data.resp.tips);
        }
    }

    @Override
    public void onFailed(ErrorReason reason) {
    }

    @Override
    public void onComplete() {
    }
}
