/*
 * Callback for deleting the photo at a grid position. Parsing yields either an error message or a
 * pair of nulls. onComplete shows that message, or on success removes the deleted picture's url
 * from both the grid items and shopPics and refreshes the grid. The position is captured when
 * deletion is requested and is checked against the grid only when the response arrives.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class BossShopEditAct$5 extends RequestCallback {
    /**
     * Index into getGridItems as it was at the click; at completion it is checked only against the
     * list size, not against the picture it pointed to.
     */
    final int position;
    final BossShopEditAct activity;

    BossShopEditAct$5(BossShopEditAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    protected void onComplete(Object... params) {
        this.activity.dismissProgressDialog();
        // A null obj gives null params and the "删除失败" toast; both other parse results have two
        // elements.
        if (params != null && params.length == 2) {
            Request.RequestMessage bean = (Request.RequestMessage) params[0];
            if (bean != null) {
                T.ss(bean.message);
            } else {
                T.ss("删除成功");
                int count;
                int i;
                int j;
                if (BossShopEditAct.getGridItems(this.activity) != null) {
                    // If the grid shrank so position is out of range, e.g. position 3 with 3
                    // items, nothing is removed and the grid is not refreshed.
                    if (BossShopEditAct.getGridItems(this.activity).size() <= this.position) {
                        return;
                    }

                    PicBigBean delbean = (PicBigBean) BossShopEditAct.getGridItems(this.activity).get(this.position);
                    count = BossShopEditAct.getGridItems(this.activity).size();

                    // Walks backwards so removing index i does not shift the indices still to
                    // visit; with matches at 1 and 2 it removes 2, then 1.
                    for (i = count - 1; i >= 0; --i) {
                        // The grid may hold other item types, so only PicBigBean entries are
                        // compared here, while every shopPics entry below is cast to PicBigBean.
                        if (BossShopEditAct.getGridItems(this.activity).get(i) instanceof PicBigBean && ((PicBigBean) BossShopEditAct.getGridItems(this.activity).get(i)).url == delbean.url) {
                            BossShopEditAct.getGridItems(this.activity).remove(i);
                        }
                    }

                    j = this.activity.shopPics.size();

                    for (i = j - 1; i >= 0; --i) {
                        if (((PicBigBean) this.activity.shopPics.get(i)).url == delbean.url) {
                            this.activity.shopPics.remove(i);
                        }
                    }

                    BossShopEditAct.notifyPhotosChanged(this.activity);
                }
            }
        } else {
            T.ss("删除失败");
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
            // The -1 only fills the second slot; onComplete reads params[0] alone.
            return bean != null ? new Object[]{bean, -1} : new Object[]{null, null};
        }
    }
}
