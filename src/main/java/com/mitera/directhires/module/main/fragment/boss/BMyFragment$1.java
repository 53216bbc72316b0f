/*
 * Handles the credit tips response: when the tip text is non-empty, it shows the credit floating
 * layer with that text and schedules BMyFragment.hideCreditFloatingLayer 1500 ms later on the tip
 * view's message queue. Failure and completion do nothing.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.text.TextUtils;
import android.view.View;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.CreditTipsResponse;
import net.callback.ApiCallback;

class BMyFragment$1 extends ApiCallback<CreditTipsResponse> {
	final BMyFragment fragment;

	BMyFragment$1(final BMyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onFailed(final ErrorReason errorReason) {
	}

	@Override
	public void onSuccess(final ApiData<CreditTipsResponse> apiData) {
		// TextUtils.isEmpty is true for null as well as for empty text, so either case leaves the
		// layer as it was.
		if (!TextUtils.isEmpty(apiData.resp.creditTips)) {
			this.fragment.mRlCreditFloatingLayer.setVisibility(View.VISIBLE);
			this.fragment.mTvCreditChangeTip.setText(apiData.resp.creditTips);
			// Hide the tip again after 1.5 seconds
			this.fragment.mTvCreditChangeTip.postDelayed(new Runnable() {
				@Override
				public void run() {
					BMyFragment.hideCreditFloatingLayer(BMyFragment$1.this.fragment);
				}
			}, 1500L);
		}
	}
}
