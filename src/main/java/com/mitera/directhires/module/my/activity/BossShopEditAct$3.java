/*
 * Callback for uploading a shop photo. onParseByChildThread returns two elements: an error message
 * with no picture, or a null message with a PicBigBean built from the response's url and tinyUrl.
 * On success, onComplete stores the picture, adds it to shopPics, refreshes the grid and submits
 * its urls through submitPhoto. Any failure shows the error text, and the progress dialog is
 * dismissed on both paths.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Build.VERSION;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonUtils;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossShopEditAct$3 extends RequestCallback {
    final BossShopEditAct activity;

    BossShopEditAct$3(BossShopEditAct activity) {
        this.activity = activity;
    }

    protected void onComplete(Object... params) {
        this.activity.dismissProgressDialog();
        // params[1] is non-null only when parsing found no error message, so this branch runs for
        // that case and passes Request.isSuccess a null message.
        if (params != null && params.length == 2 && params[1] != null && Request.isSuccess((Request.RequestMessage) params[0])) {
            BossShopEditAct.setUploadedPic(this.activity, (PicBigBean) params[1]);
            this.activity.shopPics.add(BossShopEditAct.getUploadedPic(this.activity));
            BossShopEditAct.notifyPhotosChanged(this.activity);
            Params pa = new Params();
            pa.put("url", BossShopEditAct.getUploadedPic(this.activity).url);
            pa.put("tinyUrl", BossShopEditAct.getUploadedPic(this.activity).tinyUrl);
            // The form always carries url, tinyUrl and type "2"; userBossShopId is added only for
            // a positive shop id, so an id of 0 sends the photo without it.
            pa.put("type", "2");
            if (BossShopEditAct.getShopId(this.activity) > 0L) {
                pa.put("userBossShopId", BossShopEditAct.getShopId(this.activity) + "");
            }

            BossShopEditAct.submitPhoto(this.activity, pa);
            // On API level 24 and above, the temp photo at CommonUtils.getTempPhotoPath is deleted
            // after a successful upload; on older levels it stays.
            if (VERSION.SDK_INT >= 24) {
                String path = CommonUtils.getTempPhotoPath();
                CommonUtils.deleteTempPhoto(this.activity, path);
            }

        }
    }

    protected void onFaild(Failed e) {
        T.ss(e.error());
        this.activity.dismissProgressDialog();
    }

    protected Object[] onParseByChildThread(JSONObject obj, String resp) throws JSONException, AutoLoginException {
        if (obj == null) {
            return null;
        } else {
            Request.RequestMessage bean = Request.parseMessage(obj);
            if (bean != null) {
                return new Object[]{bean, null};
            } else {
                // optString returns "" for a missing key, so a response without url or tinyUrl
                // still yields a picture, just with empty urls.
                String url = obj.optString("url");
                String turl = obj.optString("tinyUrl");
                // The new picture is built here and added to shopPics in onComplete.
                PicBigBean pic = new PicBigBean();
                pic.tinyUrl = turl;
                pic.url = url;
                return new Object[]{bean, pic};
            }
        }
    }
}
