/*
 * Handles the reply to the refresh-info request. On success it stores the response and shows it,
 * but only while the host activity exists, is not finishing, and the refresh icon is still bound.
 * A failure shows its reason when that reason is not empty; completion does nothing.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.text.TextUtils;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.RefreshInfoResponse;
import net.callback.ApiCallback;

class GFindPartJobFragment$19 extends ApiCallback<RefreshInfoResponse> {
    final GFindPartJobFragment fragment;

    GFindPartJobFragment$19(GFindPartJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        if (!TextUtils.isEmpty(errorReason.getErrReason())) {
            T.ss(errorReason.getErrReason());
        }

    }

    @Override
    public void onSuccess(ApiData<RefreshInfoResponse> data) {
        // If the activity has begun finishing or the views are unbound, the reply is dropped
        // entirely and setRefreshInfo is not called.
        if (GFindPartJobFragment.getRefreshInfoActivity(this.fragment) == null || GFindPartJobFragment.getRefreshInfoHost(this.fragment).isFinishing() || this.fragment.mIvRefreshPartJobResume == null) {
            return;
        }

        // Stored before showRefreshInfo, which reads the refresh info the fragment holds.
        GFindPartJobFragment.setRefreshInfo(this.fragment, data.resp);
        GFindPartJobFragment.showRefreshInfo(this.fragment);
    }
}
