/*
 * Handles the response to a paged list request made from BossInterestAct. onParseByChildThread
 * turns the JSON into an array of the request message, a list of FindBossGeekV2 entries and the
 * whole GeekNewListResV2. It also clears the activity's cache list and stores hasNextPage.
 * onComplete then reads that flag, replaces or extends the activity's items, toggles the empty
 * view, sets the title and advances the page.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.GeekNewListResV2;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BossInterestAct$1 extends RequestCallback {
    final BossInterestAct activity;
    
    BossInterestAct$1(final BossInterestAct activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    protected void onComplete(final Object... results) {
        BossInterestAct.getListView(this.activity).onRefreshComplete();
        // Only a successful parse yields three elements, so a server error ({message, null}) and a
        // missing JSON body (null) both land in the generic toast below.
        if (results != null && results.length == 3) {
            if (Request.isSuccess((Request.RequestMessage)results[0])) {
                final List list = (List)results[1];
                // The empty view appears only when the first page comes back empty; an empty later
                // page hides it and leaves the loaded rows in place.
                if (list.size() == 0 && BossInterestAct.getPage(this.activity) == 1) {
                    BossInterestAct.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                }
                else {
                    BossInterestAct.getEmptyView(this.activity).setVisibility(View.GONE);
                }
                // Page 1 replaces the rows and any later page appends to them.
                if (BossInterestAct.getPage(this.activity) == 1) {
                    BossInterestAct.getItems(this.activity).clear();
                }
                for (int i = 0; i < list.size(); ++i) {
                    if (list.get(i) != null) {
                        BossInterestAct.getItems(this.activity).add(list.get(i));
                    }
                }
                BossInterestAct.refreshAdapter(this.activity);
            }
            // The response total only chooses the title form; the number shown is the boss's
            // stored bossFollowGeekCount.
            if (((GeekNewListResV2)results[2]).getTotalCount() > 0) {
                BossInterestAct.getTitleBar(this.activity).getCenterTextView().setText(String.format("我收藏的人(%s)", new Object[] { BossInterestAct.getUserBoss(this.activity).bossFollowGeekCount }));
            }
            else {
                BossInterestAct.getTitleBar(this.activity).getCenterTextView().setText("我收藏的人");
            }
            // hasNextPage was set during parsing, so the page moves on only when the server
            // reported more, and the next request asks for the following page.
            if (BossInterestAct.hasNextPage(this.activity)) {
                BossInterestAct.increasePage(this.activity);
            }
        }
        else {
            T.ss("网络连接异常，数据提交失败");
        }
    }
    
    protected void onFaild(final Failed failed) {
        BossInterestAct.getListView(this.activity).onRefreshComplete();
        T.ss(failed.error());
    }
    
    /**
     * Returns null when there is no JSON, a two-element array for a server error and a
     * three-element array on success.
     */
    protected Object[] onParseByChildThread(final JSONObject jsonObject, final String rawData) throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) {
            return null;
        }
        // a non-null message means the server reported an error
        final Request.RequestMessage requestMessage = Request.parseErrorMessage(jsonObject);
        if (requestMessage != null) {
            return new Object[] { requestMessage, null };
        }
        final GeekNewListResV2 geekNewListResV2 = GsonHolder.getGson().fromJson(rawData, GeekNewListResV2.class);
        ArrayList<FindBossGeekV2> result;
        // A missing result becomes an empty list, so onComplete can call size() without a null
        // check.
        if ((result = geekNewListResV2.getResult()) == null) {
            result = new ArrayList<FindBossGeekV2>();
        }
        BossInterestAct.getCacheList(this.activity).clear();
        BossInterestAct.setHasNextPage(this.activity, geekNewListResV2.isHasNextPage());
        return new Object[] { requestMessage, result, geekNewListResV2 };
    }
}
