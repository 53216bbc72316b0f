/*
 * Handles the credit-upgrade response for CreditPromoteAct. A failure passes its error text to
 * T.ss, and a success with an upgrade stores it on the activity and calls showCreditUpgrade.
 */
package com.mitera.directhires.module.credit.activity;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.BossCreditUpgradeResponse;
import net.callback.ApiCallback;

class CreditPromoteAct$1 extends ApiCallback<BossCreditUpgradeResponse> {
    final CreditPromoteAct act;

    CreditPromoteAct$1(CreditPromoteAct act) {
        this.act = act;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailed(ErrorReason reason) {
        // A null reason shows nothing.
        if (reason != null) {
            T.ss(reason.getErrReason());
        }

    }

    @Override
    public void onSuccess(ApiData<BossCreditUpgradeResponse> data) {
        BossCreditUpgradeResponse resp = data.resp;
        // A null creditUpgrade keeps whatever value the activity already had and shows nothing.
        if (resp.creditUpgrade != null) {
            this.act.creditUpgrade = resp.creditUpgrade;
            CreditPromoteAct.showCreditUpgrade(this.act);
        }

    }
}
