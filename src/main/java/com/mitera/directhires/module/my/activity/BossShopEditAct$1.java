/*
 * Callback for the cancel-authentication request on one shop. It shows a progress dialog
 * ("请稍后...") at start and hides it on completion. On a non-null success result it shows a toast
 * and reloads that shop's detail 1500 ms later.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Handler;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

class BossShopEditAct$1 extends ApiCallback<ActionResponse> {
    final BossShopEditAct activity;

    /**
     * Captured at creation, so the delayed reload uses the shop that was cancelled rather than
     * whatever the activity holds by then.
     */
    final long shopId;

    BossShopEditAct$1(BossShopEditAct activity, long shopId) {
        this.activity = activity;
        this.shopId = shopId;
    }

    public void onComplete() {
        this.activity.dismissProgressDialog();
    }

    public void onFailed(ErrorReason reason) {
    }

    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog("请稍后...");
    }

    public void onSuccess(ApiData<ActionResponse> data) {
        if (data != null) {
            T.sl("取消成功！");
            // new Handler() uses the looper of the thread running onSuccess, so that thread must
            // have one; the detail reload runs 1500 ms after the toast.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    BossShopEditAct.requestShopDetail(BossShopEditAct$1.this.activity, BossShopEditAct$1.this.shopId);
                }
            }, 1500L);
        }
    }
}
