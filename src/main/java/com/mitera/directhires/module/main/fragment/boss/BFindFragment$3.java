/*
 * Callback that appends a further batch of geeks to the boss find list. On a worker thread
 * onParseByChildThread turns the JSON into a two-element array: an error message, or null plus the
 * geeks with ads spliced in and passed through filterLoaded. On the main thread onComplete stops
 * the refresh spinner and appends that list to the fragment's geek list. onFaild stops the spinner
 * and shows the failure text.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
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

class BFindFragment$3
        extends RequestCallback {
    final BFindFragment fragment;

    BFindFragment$3(BFindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onComplete(Object... results) {
        // A missing list view ends the callback before the spinner is stopped or any data is
        // added.
        if (BFindFragment.getListView(fragment) == null) {
            return;
        }
        BFindFragment.getListView(fragment).onRefreshComplete();
        // Anything other than the two-element array built below shows a fixed toast and adds
        // nothing.
        if ((results == null) || (results.length != 2)) {
            T.ss("网络连接异常，数据提交失败");
            return;
        }
        // On an error message nothing is appended; this callback only extends the list and never
        // clears it.
        if (Request.isSuccess((RequestMessage) results[0])) {
            List list = (List) results[1];
            BFindFragment.getGeekList(fragment).addAll(list);
            BFindFragment.notifyListChanged(fragment);
        }
    }

    protected void onFaild(Failed failed) {
        if (BFindFragment.getListView(fragment) == null) {
            return;
        }
        BFindFragment.getListView(fragment).onRefreshComplete();
        T.ss(failed.error());
    }

    protected Object[] onParseByChildThread(JSONObject jsonObject, String json)
            throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) {
            return null;
        }
        RequestMessage message = Request.parseErrorMessage(jsonObject);
        if (message != null) {
            return new Object[]{message, null};
        }
        FindBossGeekResV2 res = GsonHolder.getGson().fromJson(json, FindBossGeekResV2.class);
        List list = new ArrayList<>();
        if (res != null) {
            list.addAll(res.result);
            // hasNextPage is written to the fragment from the worker thread, before onComplete
            // runs.
            BFindFragment.setHasNextPage(fragment, res.hasNextPage);
        }
        // list can only be non-empty when res was non-null, so res is not null here.
        if (list.size() > 0) {
            List bossAdv = res.bossAdv;
            if (bossAdv != null) {
                // insert each ad at its own position when the list is long enough
                for (BossAdv adv : (List<BossAdv>) bossAdv) {
                    // Each insert grows the list, so later ads see the larger size: with 5 geeks,
                    // ads at 2 and 5 both go in (size 6 after the first, 6 > 5), while an ad at 6
                    // alone would be skipped.
                    if (list.size() > adv.position) {
                        list.add(adv.position, adv);
                    }
                }
            }
        }
        // filterLoaded runs on the worker thread and sees the list with the ads already inserted.
        return new Object[]{message, BFindFragment.filterLoaded(fragment, list)};
    }
}
