/*
 * Receives the result of the shop request for BossNewShopAddAct. On success it passes the returned
 * userBossShopId to the activity and then finishes it.
 */
package com.mitera.directhires.module.my.activity;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.BossShopResp;
import net.callback.ApiCallback;

class BossNewShopAddAct$2 extends ApiCallback<BossShopResp> {
    final BossNewShopAddAct activity;

    BossNewShopAddAct$2(BossNewShopAddAct bossNewShopAddAct) {
        this.activity = bossNewShopAddAct;
    }

    public void onStart() {
        super.onStart();
    }

    public void onComplete() {
    }

    public void onSuccess(ApiData<BossShopResp> data) {
        // A null ApiData leaves the screen open. A null resp skips onShopAdded but still finishes.
        // onFailed does nothing.
        if (data != null) {
            BossShopResp resp = data.resp;
            if (resp != null) {
                BossNewShopAddAct.onShopAdded(this.activity, resp.userBossShopId);
            }
            this.activity.finish();
        }
    }

    public void onFailed(ErrorReason reason) {
    }
}
