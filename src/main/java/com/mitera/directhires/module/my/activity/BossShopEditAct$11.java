/*
 * Loads the shop detail. The response string is parsed in onParseByChildThread into a
 * BossDetailRes, then onComplete stores it on the activity, clears shopPics and redraws the shop
 * info and views. The loading view switches to content on completion and to error on failure, and
 * both paths first check that mLoading is bound.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.BossDetailRes;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossShopEditAct$11 extends RequestCallback {
    final BossShopEditAct activity;

    BossShopEditAct$11(BossShopEditAct activity) {
        this.activity = activity;
    }

    protected void onComplete(Object... params) {
        if (this.activity.mLoading != null) {
            this.activity.mLoading.showContent();
        }

        // A finishing activity skips all UI updates, though the loading view was already switched
        // to content above.
        if (!this.activity.isFinishing()) {
            // A null obj parses to null params, which falls to the else branch and shows the
            // request-failed toast; a one-element array holding null changes nothing and shows no
            // toast.
            if (params != null && params.length == 1) {
                if (params[0] != null) {
                    BossShopEditAct.setBossDetail(this.activity, (BossDetailRes) params[0]);
                    // shopPics is emptied before showShopInfo and refreshViews run with the new
                    // detail, so pictures from an earlier load do not stay in the list.
                    this.activity.shopPics.clear();
                    BossShopEditAct.showShopInfo(this.activity, BossShopEditAct.getBossDetail(this.activity));
                    BossShopEditAct.refreshViews(this.activity);
                }

            } else {
                T.ss("请求失败");
            }
        }
    }

    protected void onFaild(Failed e) {
        if (this.activity.mLoading != null) {
            this.activity.mLoading.showError();
        }

        T.ss(e.error());
    }

    protected Object[] onParseByChildThread(JSONObject obj, String resp) throws JSONException, AutoLoginException, MException {
        if (obj == null) {
            return null;
        } else {
            // Gson parses the raw resp string; obj only decides whether parsing happens at all.
            BossDetailRes resBean = GsonHolder.getGson().fromJson(resp, BossDetailRes.class);
            return new Object[]{resBean};
        }
    }
}
