/*
 * Callback for submitting a shop photo's urls. When the response has no error message, the parse
 * step shows a success toast and passes the whole JSON on. onComplete then looks for a
 * pictureWindow object, shows a DialogShopPicDone built from its content, couponType, buttonType
 * and url, and reports which combination was shown. Error responses, and responses without
 * pictureWindow, end without further UI.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.main.boss.dialog.DialogShopPicDone;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class BossShopEditAct$4 extends RequestCallback {
    final BossShopEditAct activity;

    BossShopEditAct$4(BossShopEditAct activity) {
        this.activity = activity;
    }

    protected void onComplete(Object... params) {
        // Both non-null parse results have two elements; in the error case params[1] is null and
        // the method returns at the next check.
        if (params.length == 2) {
            JSONObject json = (JSONObject) params[1];
            if (json == null) {
                return;
            }

            try {
                if (json.has("pictureWindow")) {
                    JSONObject pictureObj = json.getJSONObject("pictureWindow");
                    // optInt gives 0 and optString gives "" for missing keys, so a window without
                    // couponType still shows the dialog but takes none of the report branches.
                    int couponType = pictureObj.optInt("couponType");
                    int buttonType = pictureObj.optInt("buttonType");
                    String content = pictureObj.optString("content");
                    String url = pictureObj.optString("url");
                    Logger.debug(BossShopEditAct.TAG, String.format("content[%s],couponType[%s],buttonType[%s]", content, couponType, buttonType), new Object[0]);
                    DialogShopPicDone donePicDialog = new DialogShopPicDone(this.activity, content, couponType, buttonType, url);
                    donePicDialog.show();
                    // Type pairs map to report codes: (1,2) sends "1", (1,1) sends "2", (2,2)
                    // sends "3"; any other pair, e.g. (2,1), shows the dialog but reports nothing.
                    if (couponType == 1 && buttonType == 2) {
                        ActionReporter.postActionWithTwoParams("uppic_popup", "storeinfo_edit", "1");
                    } else if (couponType == 1 && buttonType == 1) {
                        ActionReporter.postActionWithTwoParams("uppic_popup", "storeinfo_edit", "2");
                    } else if (couponType == 2 && buttonType == 2) {
                        ActionReporter.postActionWithTwoParams("uppic_popup", "storeinfo_edit", "3");
                    }

                }
            } catch (JSONException e) {
                // getJSONObject throws when pictureWindow is not an object; the exception is
                // printed and no dialog appears.
                e.printStackTrace();
            }

        }
    }

    protected void onFaild(Failed e) {

    }

    protected Object[] onParseByChildThread(JSONObject obj, String resp) throws JSONException, AutoLoginException {
        if (obj == null) {
            return null;
        } else {
            Request.RequestMessage bean = Request.parseMessage(obj);
            if (bean != null) {
                return new Object[]{bean, null};
            } else {
                // The toast comes from the parse step, so it appears whether or not a
                // pictureWindow follows.
                T.sl("图片修改成功！");
                return new Object[]{bean, obj};
            }
        }
    }
}
