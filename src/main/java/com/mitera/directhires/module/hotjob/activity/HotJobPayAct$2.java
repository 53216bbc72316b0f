/*
 * Loads the pay combos for the activity and shows them, with a progress dialog covering the
 * request. The response replaces the activity's combo list, feeds the adapter and picks the
 * preselected combo for the pay button label.
 */
package com.mitera.directhires.module.hotjob.activity;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.PayComboResponse;

class HotJobPayAct$2 extends ApiCallback<PayComboResponse> {
    final HotJobPayAct take;

    HotJobPayAct$2(HotJobPayAct act) {
        this.take = act;
    }

    @Override
    public void handleInChildThread(ApiData<PayComboResponse> data) {
    }

    @Override
    public void onStart() {
        this.take.showProgressDialog("加载中，请稍后");
        super.onStart();
    }

    @Override
    public void onComplete() {
        this.take.dismissProgressDialog();
    }

    @Override
    public void onSuccess(ApiData<PayComboResponse> data) {
        PayComboResponse resp = data.resp;
        // The old list is cleared and then replaced by the response's list. If the new list is
        // null or empty, nothing is shown and bindPayInfo is skipped.
        HotJobPayAct.getPayCombos(this.take).clear();
        HotJobPayAct.setPayCombos(this.take, resp.payCombos);
        if (HotJobPayAct.getPayCombos(this.take) == null || HotJobPayAct.getPayCombos(this.take).size() == 0) {
            return;
        }
        HotJobPayAct.getComboAdapter(this.take).setData(HotJobPayAct.getPayCombos(this.take));
        // Every combo is checked, so if several are marked selected, the last one sets the index
        // and the button text, which is the fixed prefix followed by currentPrice and 元.
        for (int i = 0; i < HotJobPayAct.getPayCombos(this.take).size(); ++i) {
            if (((PayComboResponse.PayCombo) HotJobPayAct.getPayCombos(this.take).get(i)).selected) {
                HotJobPayAct.setSelectedIndex(this.take, i);
                HotJobPayAct.setPayButtonText(this.take, "微信支付"
                        + ((PayComboResponse.PayCombo) HotJobPayAct.getPayCombos(this.take).get(i)).currentPrice + "元");
            }
        }
        HotJobPayAct.bindPayInfo(this.take, resp);
    }

    @Override
    public void onFailed(ErrorReason reason) {
    }
}
