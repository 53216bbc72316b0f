/*
 * Callback for loading a further page of GFindFragentNew's job list. The parse step decodes the
 * whole body as FindGeekBossResV2 and stores it, along with the next-page flag, on the fragment.
 * It then inserts ad cards at their positions and returns two elements: the error message and the
 * job list. onComplete appends that list to the existing data, refreshes the adapter and shows the
 * job-intent dialog when the stored response asks for it. onFaild stops the refresh and shows the
 * error.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.BossAdv;
import com.mitera.directhires.module.main.entity.FindGeekBossResV2;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GFindFragentNew$6 extends RequestCallback {
    final GFindFragentNew fragment;
    
    GFindFragentNew$6(GFindFragentNew fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    protected void onComplete(final Object... results) {
        // If the list view is gone nothing is updated, not even the dialog.
        if (GFindFragentNew.getListView(this.fragment) == null) {
            return;
        }
        GFindFragentNew.getListView(this.fragment).onRefreshComplete();
        // A result of any other shape shows the network-error toast; an error message in a
        // two-element result does not.
        if (results != null && results.length == 2) {
            if (Request.isSuccess((Request.RequestMessage)results[0])) {
                final List list = (List)results[1];
                // The page is appended to the existing data rather than replacing it, unlike the
                // first-page callback.
                GFindFragentNew.getDataList(this.fragment).addAll(list);
                GFindFragentNew.refreshAdapter(this.fragment);
            }
            if (GFindFragentNew.getBossResponse(this.fragment) != null) {
                final FindGeekBossResV2 response = GFindFragentNew.getBossResponse(this.fragment);
                // A popViewWayWindow of 1 shows the dialog; the check uses the response stored by
                // the last successful parse, even when this page returned an error message.
                if (response.popViewWayWindow == 1) {
                    GFindFragentNew.showJobIntentDialog(this.fragment);
                }
            }
            return;
        }
        T.ss("网络连接异常，数据提交失败");
    }
    
    protected void onFaild(final Failed failed) {
        if (GFindFragentNew.getListView(this.fragment) != null) {
            GFindFragentNew.getListView(this.fragment).onRefreshComplete();
            // Unlike a failed first page, a failed further page keeps the items already loaded.
            GFindFragentNew.getListView(this.fragment).showNoMoreData();
        }
        T.ss(failed.error());
    }
    
    protected Object[] onParseByChildThread(final JSONObject jsonObject, final String json) throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) {
            return null;
        }
        final Request.RequestMessage message = Request.parseErrorMessage(jsonObject);
        if (message != null) {
            return new Object[] { message, null };
        }
        // The whole body is decoded here, not a named section as in the first-page parse.
        final FindGeekBossResV2 findGeekBossResV2 = GsonHolder.getGson().fromJson(json, FindGeekBossResV2.class);
        GFindFragentNew.setBossResponse(this.fragment, findGeekBossResV2);
        final ArrayList list = new ArrayList();
        if (findGeekBossResV2 != null) {
            list.addAll(findGeekBossResV2.getResult());
            GFindFragentNew.setHasNextPage(this.fragment, findGeekBossResV2.isHasNextPage());
        }
        // Same insertion rule as the first page: an ad goes at its position only when that index
        // is below the current size, so position 5 needs at least 6 items.
        if (list.size() > 0) {
            final List<BossAdv> adFeeds = findGeekBossResV2.adFeeds;
            if (adFeeds != null) {
                for (final BossAdv bossAdv : adFeeds) {
                    if (list.size() > bossAdv.position) {
                        list.add(bossAdv.position, bossAdv);
                    }
                }
            }
        }
        return new Object[] { message, GFindFragentNew.removeDuplicates(this.fragment, list) };
    }
}
