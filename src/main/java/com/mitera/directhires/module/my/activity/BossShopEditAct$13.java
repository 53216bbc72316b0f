/*
 * Callback for a shop update request that acts only on success: a non-null result shows a "修改成功！"
 * toast, while start adds nothing beyond the base onStart and completion and failure do nothing.
 */
package com.mitera.directhires.module.my.activity;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.BossShopResp;
import net.callback.ApiCallback;

class BossShopEditAct$13 extends ApiCallback<BossShopResp> {
    final BossShopEditAct activity;

    BossShopEditAct$13(BossShopEditAct activity) {
        this.activity = activity;
    }

    public void onComplete() {

    }

    public void onFailed(ErrorReason reason) {

    }

    public void onStart() {
        super.onStart();
    }

    public void onSuccess(ApiData<BossShopResp> data) {
        if (data != null) {
            BossShopResp temp = data.resp;
            T.sl("修改成功！");
        }
    }
}
