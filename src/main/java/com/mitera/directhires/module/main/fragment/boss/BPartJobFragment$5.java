/*
 * Handles the response for a further page of the boss-side part-time list. Parsing matches the
 * first-page callback: ads are spliced into the results and hasNextPage is updated, but the loaded
 * cache is not cleared. onComplete then appends the filtered rows to the existing data list
 * instead of replacing it.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.BossAdv;
import com.mitera.directhires.module.main.entity.FindBossGeekResV2;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BPartJobFragment$5 extends RequestCallback {

    final BPartJobFragment fragment;

    BPartJobFragment$5(BPartJobFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onComplete(Object... objects) {
        // Unlike the first-page callback, this checks only that the list view exists, not the
        // activity. It marks the refresh complete before looking at the result.
        if (BPartJobFragment.getListView(fragment) == null) return;
        (BPartJobFragment.getListView(fragment)).onRefreshComplete();
        // Anything other than a two-element result, including null from a null JSON object, sends
        // a fixed message to T.ss. An unsuccessful message leaves the list unchanged.
        if (objects != null && objects.length == 2) {
            if (!Request.isSuccess((Request.RequestMessage) objects[0])) {
            } else {
                List geekInfoBeanList = (List) objects[1];
                BPartJobFragment.getDataList(fragment).addAll(geekInfoBeanList);
                BPartJobFragment.notifyDataChanged(fragment);
            }
        } else {
            T.ss("网络连接异常，数据提交失败");
        }
    }

    protected void onFaild(Failed failed) {
        if (BPartJobFragment.getListView(fragment) == null) return;
        (BPartJobFragment.getListView(fragment)).onRefreshComplete();
        T.ss(failed.error());
    }

    protected Object[] onParseByChildThread(JSONObject jsonObject, String content) throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) return null;
        Request.RequestMessage requestMessage = Request.parseErrorMessage(jsonObject);
        if (requestMessage != null) return new Object[]{requestMessage, null};
        FindBossGeekResV2 findBossGeekResV2 = GsonHolder.getGson().fromJson(content, FindBossGeekResV2.class);
        List<Object> list = new ArrayList<>();
        if (findBossGeekResV2 != null) {
            list.addAll(findBossGeekResV2.result);
            if (list.size() > 0) {
                List<BossAdv> bossAdvs = findBossGeekResV2.bossAdv;
                if (bossAdvs != null) {
                    // insert each ad at its own position when the list is long enough
                    for (BossAdv bossAdv : bossAdvs) {
                        // The same index rule applies: an ad is inserted only when its position is
                        // below the current size. On a page of 3 results, an ad at position 3 is
                        // dropped.
                        if (list.size() > bossAdv.position) {
                            list.add(bossAdv.position, bossAdv);
                        }
                    }
                }
            }
            BPartJobFragment.setHasNextPage(fragment, findBossGeekResV2.hasNextPage);
        }
        return new Object[]{requestMessage, BPartJobFragment.filterList(fragment, list)};
    }
}
