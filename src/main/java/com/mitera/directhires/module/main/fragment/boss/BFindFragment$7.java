/*
 * Callback for a geek search whose result replaces the boss find list. onParseByChildThread reads
 * two sections of a combined reply, the geek search and the common ad block. From them it builds a
 * three-element array: error message, filtered geeks with ads spliced in, and ad list. It also
 * copies paging, fast friend and interview banner values into the fragment. onComplete, on the
 * main thread and only while the activity is alive, replaces the geek list, stores the ads,
 * refreshes the list and empty view, and scrolls. onFaild stops the spinner and shows the failure
 * text.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.base.App;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.entity.AdResp;
import com.mitera.directhires.module.main.entity.BossAdv;
import com.mitera.directhires.module.main.entity.SearchGeekResp;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BFindFragment$7
        extends RequestCallback {
    final BFindFragment fragment;

    BFindFragment$7(BFindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onComplete(Object... results) {
        // A detached or finishing activity ends the callback before any view is touched, so the
        // spinner is not stopped in that case.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        if (BFindFragment.getListView(fragment) != null) {
            BFindFragment.getListView(fragment).onRefreshComplete();
        }
        if (results == null) {
            return;
        }
        if (!Request.isSuccess((RequestMessage) results[0])) {
            return;
        }
        // The list is cleared first, so this reply replaces the geeks rather than extending them
        // as the page callback does.
        BFindFragment.getGeekList(fragment).clear();
        BFindFragment.getGeekList(fragment).addAll((List) results[1]);
        BFindFragment.setAdList(fragment, (List) results[2]);
        if ((BFindFragment.getGeekList(fragment) != null) && (BFindFragment.getGeekList(fragment).size() > 0)) {
            BFindFragment.onListNotEmpty(fragment);
        }
        BFindFragment.onRefreshLoaded(fragment);
        BFindFragment.notifyListChanged(fragment);
        // Filter status returns to 0 after every successful load.
        BFindFragment.setFilterStatus(fragment, 0);
        // linEmpty becomes VISIBLE for an empty list and GONE otherwise.
        if ((BFindFragment.getGeekList(fragment) != null) && (BFindFragment.getGeekList(fragment).isEmpty())) {
            if (fragment.linEmpty != null) {
                fragment.linEmpty.setVisibility(View.VISIBLE);
            }
        } else if (fragment.linEmpty != null) {
            fragment.linEmpty.setVisibility(View.GONE);
        }
        if (BFindFragment.getListView(fragment) != null) {
            // With the outer title shown, the list puts row 1 at 50 dp from the top after 500 ms,
            // re-checking the list view since it may be gone by then; otherwise it jumps straight
            // to row 0.
            if (fragment.outerTitleShown) {
                BFindFragment.getListView(fragment).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (BFindFragment.getListView(fragment) != null) {
                            BFindFragment.getListView(fragment).getRefreshableView().setSelectionFromTop(1, (int) DensityUtil.dip2px(App.get(), 50.0F));
                        }
                    }
                }, 500L);
                return;
            }
            BFindFragment.getListView(fragment).getRefreshableView().setSelection(0);
        }
    }

    protected void onFaild(Failed failed) {
        // The list is only notified when both the list view and the geek list exist; the toast
        // always shows.
        if ((BFindFragment.getListView(fragment) != null) && (BFindFragment.getGeekList(fragment) != null)) {
            BFindFragment.getListView(fragment).onRefreshComplete();
            BFindFragment.notifyListChanged(fragment);
        }
        T.ss(failed.error());
    }

    protected Object[] onParseByChildThread(JSONObject jsonObject, String json)
            throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) {
            return null;
        }
        RequestMessage message = Request.parseErrorMessage(jsonObject);
        if (message != null) {
            return new Object[]{message, null, null};
        }
        List list = new ArrayList<>();
        // Each section of the combined reply sits under its own key and is parsed on its own.
        JSONObject geekJson = jsonObject.optJSONObject("boss.search.geek.v3");
        if (geekJson != null) {
            // code 7: broadcast a login error
            if (geekJson.optInt("code") == 7) {
                // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages get the
                // broadcast too; parsing carries on after it is sent.
                Intent intent = new Intent();
                intent.setAction("com.mitera.directhires.RECEIVER_LOGIN_ERROR_ACTION");
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                App.get().sendBroadcast(intent);
            }
            SearchGeekResp searchResp = GsonHolder.getGson().fromJson(geekJson.toString(), SearchGeekResp.class);
            if ((searchResp != null) && (searchResp.data != null)) {
                list.addAll(searchResp.data.result);
                if (list.size() > 0) {
                    List bossAdv = searchResp.data.bossAdv;
                    if (bossAdv != null) {
                        // insert each ad at its own position when the list is long enough
                        for (BossAdv adv : (List<BossAdv>) bossAdv) {
                            if (list.size() > adv.position) {
                                list.add(adv.position, adv);
                            }
                        }
                    }
                }
                // Paging, fast friend and banner values are written only when data is present, so
                // earlier values remain otherwise.
                BFindFragment.setHasNextPage(fragment, searchResp.data.hasNextPage);
                BFindFragment.setFastFriendSwitch(fragment, searchResp.data.fastFriendSwitch);
                if (searchResp.data.bannerMsg != null) {
                    BFindFragment.setInterviewCount(fragment, searchResp.data.bannerMsg.interviewCount);
                    BFindFragment.setInterviewHeadUrl(fragment, searchResp.data.bannerMsg.headUrl);
                    if (BFindFragment.getInterviewCount(fragment) > 0) {
                        BFindFragment.setInterviewBannerShown(fragment, true);
                        ActionReporter.postActionWithParam("interview_banner_show", "bannner");
                    } else {
                        BFindFragment.setInterviewBannerShown(fragment, false);
                    }
                }
            }
        }
        // The ad block is parsed independently of the geek section, so ads still arrive when that
        // section is missing.
        JSONObject adJson = jsonObject.optJSONObject("common.ad");
        List adList = null;
        if (adJson != null) {
            AdResp adResp = GsonHolder.getGson().fromJson(adJson.toString(), AdResp.class);
            if ((adResp != null) && (adResp.data != null)) {
                adList = adResp.data.ads;
            }
        }
        // Loaded records are cleared just before filterLoaded runs; the page callback does not
        // clear them.
        BFindFragment.getLoadedRecords(fragment).clear();
        return new Object[]{message, BFindFragment.filterLoaded(fragment, list), adList};
    }
}
