/*
 * Fills the fragment's credit header from a CreditStatusResp: it writes the sign-in message, coin
 * count and task count as text and stores creditStatus on the fragment. It shows the numeric
 * credit score only when that status is 1, and otherwise the placeholder "- -".
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.module.login.service2.UserInfoManager;

import net.api.CreditStatusResp;

class BMyFragment$3 implements UserInfoManager.IntentionResultListener {
	final BMyFragment fragment;

	BMyFragment$3(final BMyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(final CreditStatusResp creditStatusResp) {
		// Views are already unbound
		if (this.fragment.tvSign == null) {
			return;
		}
		// unbind nulls every view field in the same call, so a null tvSign also means the other
		// views used below are gone.
		this.fragment.tvSign.setText(creditStatusResp.signInMsg);
		this.fragment.tvDCoinNum.setText(String.valueOf(creditStatusResp.dScore));
		this.fragment.tvTaskNum.setText(String.valueOf(creditStatusResp.taskTotal));
		this.fragment.creditStatus = creditStatusResp.creditStatus;
		// Example: status 1 with creditScore 85 shows "85"; status 0 or any other value shows "-
		// -", whatever the score.
		if (this.fragment.creditStatus == 1) {
			this.fragment.tvCreditScore.setText(String.valueOf(creditStatusResp.creditScore));
			return;
		}
		this.fragment.tvCreditScore.setText("- -");
	}
}
