/*
 * Handles the response to a photo upload for BossNewShopAddAct. onParseByChildThread returns the
 * parsed request message when the server sends one. Otherwise it builds a PicBigBean from the url
 * and tinyUrl fields and posts it into the activity's photo list. onComplete hides the progress
 * dialog and notifies the activity only when the second element holds that bean and the request is
 * a success. onFaild shows the error text and hides the dialog.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Build;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonUtils;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossNewShopAddAct$4 extends RequestCallback {
    final BossNewShopAddAct activity;

    BossNewShopAddAct$4(BossNewShopAddAct bossNewShopAddAct) {
        this.activity = bossNewShopAddAct;
    }

    protected void onComplete(Object... resp) {
        this.activity.dismissProgressDialog();
        // Requiring resp[1] means only the bean branch of the parser reaches onPhotoUploaded. A
        // parsed server message leaves that element null.
        if (resp != null && resp.length == 2 && resp[1] != null && Request.isSuccess((Request.RequestMessage) resp[0])) {
            BossNewShopAddAct.onPhotoUploaded(this.activity);
            // The cache key is stored only on API level 24 and above.
            if (Build.VERSION.SDK_INT >= 24) {
                CommonUtils.storeCacheKey(this.activity, CommonUtils.getCacheKey());
            }
        }
    }

    protected void onFaild(Failed error) {
        T.ss(error.error());
        this.activity.dismissProgressDialog();
    }

    protected Object[] onParseByChildThread(JSONObject json, String dataJson) throws JSONException, AutoLoginException {
        // A null json yields a null result, which fails the length check in onComplete.
        if (json == null) {
            return null;
        }
        Request.RequestMessage requestMessage = Request.parseMessage(json);
        if (requestMessage != null) {
            return new Object[]{requestMessage, null};
        }
        String url = json.optString("url");
        String tinyUrl = json.optString("tinyUrl");
        final PicBigBean bigBean = new PicBigBean();
        bigBean.tinyUrl = tinyUrl;
        bigBean.url = url;
        // The list change and the grid refresh are posted through tvNext so
        // they run on the UI thread.
        this.activity.tvNext.post(new Runnable() {
            public void run() {
                BossNewShopAddAct$4.this.activity.photoList.add(bigBean);
                BossNewShopAddAct.refreshPhotoGrid(BossNewShopAddAct$4.this.activity);
            }
        });
        // The bean goes into the list through the posted Runnable and is also returned as the
        // second element, which onComplete checks.
        return new Object[]{requestMessage, bigBean};
    }
}
