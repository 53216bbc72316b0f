/*
 * Handles the reply to the host's card request. onSuccess copies the show flag onto the host and
 * switches between the buy view and the card info view. It reports a display action tagged buy,
 * buy_never or buy_ever, and, when card info is present, stores dataFrom and shows the card
 * through the host's static helper. onComplete stops the list's refresh animation, and onFailed
 * only logs the reason.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;

import com.mitera.directhires.utils.ActionReporter;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.FlashEmployCardResponse;

class SecondEmployCardOrderAB$1 extends ApiCallback<FlashEmployCardResponse> {
    final SecondEmployCardOrderAB outer;

    SecondEmployCardOrderAB$1(SecondEmployCardOrderAB outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete() {
        // The list field is null once the host is unbound, so this check covers replies that
        // arrive after the screen is gone.
        if (this.outer.mSwipeRefreshListView != null) {
            this.outer.mSwipeRefreshListView.completeRefresh();
        }
    }

    @Override
    public void onFailed(ErrorReason reason) {
        Logger.d(SecondEmployCardOrderAB.TAG, reason.getErrReason(), new Object[0]);
    }

    @Override
    public void onSuccess(ApiData<FlashEmployCardResponse> data) {
        // Reported unless dataFrom is 0: for example, dataFrom 2 reports buy_never, while dataFrom
        // 0 reports buy_ever.
        String type = "buy_never";
        if (data != null && data.resp != null) {
            this.outer.flashEmployCardShow = data.resp.flashEmployCardShow;
            // No card to show: offer the buy view instead of the card info
            if (data.resp.flashEmployCardShow == 0) {
                if (this.outer.buyView != null) {
                    this.outer.buyView.setVisibility(View.VISIBLE);
                    this.outer.cardInfoView.setVisibility(View.GONE);
                }
                ActionReporter.postActionWithParam("direcard_buy_show", "buy");
                // Returning here skips the card info path, so dataFrom on the host keeps whatever
                // value it had before.
                return;
            }
            if (this.outer.buyView != null) {
                this.outer.buyView.setVisibility(View.GONE);
                this.outer.cardInfoView.setVisibility(View.VISIBLE);
            }
            FlashEmployCardResponse.CardInfo flashEmployCardinfoBean = data.resp.flashEmployCardinfo;
            // Without card info, the views have already been switched, but no action is reported
            // and no card is shown.
            if (flashEmployCardinfoBean != null) {
                this.outer.dataFrom = flashEmployCardinfoBean.dataFrom;
                if (this.outer.dataFrom == 0) {
                    type = "buy_ever";
                }
                ActionReporter.postActionWithParam("direcard_buy_show", type);
                SecondEmployCardOrderAB.showCardInfo(this.outer, flashEmployCardinfoBean);
            }
        }
    }
}
