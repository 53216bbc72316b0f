/*
 * Callback for the gift-pack list request, tied to the fragment it updates. On start it shows the
 * loading state, and on failure the error state. On success it shows content, then either the
 * empty panel or the scroll view, which it fills through showGiftPacks.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import android.view.View;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.callback.ApiCallback;
import net.api.GiftPackListResp;
import net.api.TelGiftPackListResp;

/**
 * 查询礼包列表回调
 */
class TelGiftPacksFragment$1 extends ApiCallback<TelGiftPackListResp> {
    /**
     * Every callback reaches the fragment's bound views through this reference, so those views
     * must still be bound when a reply arrives.
     */
    final TelGiftPacksFragment fragment;

    TelGiftPacksFragment$1(TelGiftPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleInChildThread(ApiData<TelGiftPackListResp> data) {

    }

    @Override
    public void onFailed(ErrorReason reason) {
        this.fragment.mLoadingLayout.showError();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fragment.mLoadingLayout.showLoading();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(ApiData<TelGiftPackListResp> data) {

        this.fragment.mLoadingLayout.showContent();
        final List<GiftPackListResp.GiftPackItem> infoResults = data.resp.result;
        // Null and empty lists both count as empty. showContent has already run in either case, so
        // a successful reply always leaves the loading state.
        if (infoResults == null || infoResults.size() == 0) {
            this.fragment.mSlMain.setVisibility(View.GONE);
            this.fragment.mLinEmpty.setVisibility(View.VISIBLE);
        } else {
            this.fragment.mSlMain.setVisibility(View.VISIBLE);
            this.fragment.mLinEmpty.setVisibility(View.GONE);
            TelGiftPacksFragment.showGiftPacks(fragment, infoResults);
        }
    }
}
