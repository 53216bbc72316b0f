/*
 * Callback for the first-page job search of GFindFragentNew. onParseByChildThread turns the
 * combined response into a three-element result: the error message, the job list with ad cards
 * inserted, and the banner ad list. Along the way it writes paging, district and interview-banner
 * state into the fragment. onComplete then stores both lists, updates the ads, the adapter and the
 * empty view, and sets the list's scroll position. onFaild empties the list and shows the error.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.Intent;
import android.view.View;

import com.mitera.directhires.base.App;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.entity.AdResp;
import com.mitera.directhires.module.main.entity.BossAdv;
import com.mitera.directhires.module.main.entity.GeekSearchResponse;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.TextFadeHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GFindFragentNew$12 extends RequestCallback {
    final GFindFragentNew fragment;
    
    GFindFragentNew$12(GFindFragentNew fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    protected void onComplete(final Object... results) {
        // The pull-to-refresh indicator is stopped first, whatever the result.
        if (GFindFragentNew.getListView(this.fragment) != null) {
            GFindFragentNew.getListView(this.fragment).onRefreshComplete();
        }
        if (results != null) {
            // A null result, or one of any other length, leaves the list as it was.
            if (results.length != 3) {
                return;
            }
            // Only a successful message replaces the data and ad lists; on an error nothing is
            // stored.
            if (Request.isSuccess((Request.RequestMessage)results[0])) {
                GFindFragentNew.setDataList(this.fragment, (List) results[1]);
                GFindFragentNew.setAdList(this.fragment, (List)results[2]);
                if (GFindFragentNew.getDataList(this.fragment) != null && GFindFragentNew.getDataList(this.fragment).size() > 0) {
                    // The fade text names the current position and appears only when at least one
                    // item came back.
                    TextFadeHelper.setFadeText(this.fragment.mToastText, String.format("为您更新了%s工作", this.fragment.positionName));
                }
                GFindFragentNew.refreshAds(this.fragment);
                GFindFragentNew.refreshAdapter(this.fragment);
                // The empty view shows only for a non-null empty list; a null list hides it just
                // as a non-empty one does.
                if (GFindFragentNew.getDataList(this.fragment) != null && GFindFragentNew.getDataList(this.fragment).isEmpty()) {
                    if (this.fragment.linEmpty != null) {
                        this.fragment.linEmpty.setVisibility(View.VISIBLE);
                    }
                }
                else if (this.fragment.linEmpty != null) {
                    this.fragment.linEmpty.setVisibility(View.GONE);
                }
                if (GFindFragentNew.getListView(this.fragment) != null) {
                    // With scrollToBanner set, the list waits 500 ms and then places item 1 150 dp
                    // below the top; otherwise it jumps to the first item.
                    if (this.fragment.scrollToBanner) {
                        GFindFragentNew.getListView(this.fragment).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GFindFragentNew.getListView(GFindFragentNew$12.this.fragment).getRefreshableView().setSelectionFromTop(1, (int) DensityUtil.dp2px(App.get(), 150.0f));
                            }
                        }, 500L);
                    }
                    else {
                        GFindFragentNew.getListView(this.fragment).getRefreshableView().setSelection(0);
                    }
                }
            }
        }
    }
    
    protected void onFaild(final Failed failed) {
        if (GFindFragentNew.getListView(this.fragment) != null) {
            GFindFragentNew.getListView(this.fragment).onRefreshComplete();
            GFindFragentNew.getListView(this.fragment).showNoMoreData();
            // Clearing the data and refreshing the adapter makes a failed first page show an empty
            // list rather than earlier results.
            GFindFragentNew.getDataList(this.fragment).clear();
            GFindFragentNew.refreshAdapter(this.fragment);
        }
        T.ss(failed.error());
    }
    
    protected Object[] onParseByChildThread(final JSONObject jsonObject, final String json) throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) {
            return null;
        }
        // An error message stops parsing and is passed on as element 0 with both lists null.
        final Request.RequestMessage message = Request.parseErrorMessage(jsonObject);
        if (message != null) {
            return new Object[] { message, null, null };
        }
        final List list = new ArrayList();
        // getJSONObject throws JSONException when the key is absent, so a response without this
        // section fails parsing rather than yielding an empty list.
        final JSONObject searchJson = jsonObject.getJSONObject("geek.search.boss.v3");
        if (searchJson != null) {
            // Code 7 in the search section sends the login-error broadcast, but parsing still
            // continues.
            if (searchJson.optInt("code") == 7) {
                final Intent intent = new Intent();
                intent.setAction("com.mitera.directhires.RECEIVER_LOGIN_ERROR_ACTION");
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                App.get().sendBroadcast(intent);
            }
            final GeekSearchResponse geekSearchResponse = GsonHolder.getGson().fromJson(searchJson.toString(), GeekSearchResponse.class);
            if (geekSearchResponse != null && geekSearchResponse.data != null) {
                list.addAll(geekSearchResponse.data.getResult());
                GFindFragentNew.setHasNextPage(this.fragment, geekSearchResponse.data.isHasNextPage());
                // Districts are stored on the fragment here; the business-area click handler reads
                // them when it builds its filter.
                this.fragment.districts = geekSearchResponse.data.getDistricts();
                if (geekSearchResponse.data.bannerMsg != null) {
                    GFindFragentNew.setInterviewCount(this.fragment, geekSearchResponse.data.bannerMsg.interviewCount);
                    GFindFragentNew.setStringValue(this.fragment, geekSearchResponse.data.bannerMsg.headUrl);
                    // An interview count above 0 shows the banner and reports a show event; 0 or
                    // less hides it.
                    if (GFindFragentNew.getInterviewCount(this.fragment) > 0) {
                        GFindFragentNew.setShowInterviewBanner(this.fragment, true);
                        ActionReporter.report("interview_banner_show", "bannner");
                    }
                    else {
                        GFindFragentNew.setShowInterviewBanner(this.fragment, false);
                    }
                }
                // Ads go only into a non-empty list, each at its position if that index is below
                // the current size. With 10 jobs, an ad at position 3 becomes the fourth item,
                // while one at position 12 is skipped. Each insertion grows the list, so later ads
                // are checked against the larger size.
                if (list.size() > 0) {
                    final List<BossAdv> adFeeds = geekSearchResponse.data.adFeeds;
                    if (adFeeds != null) {
                        for (final BossAdv bossAdv : adFeeds) {
                            if (list.size() > bossAdv.position) {
                                list.add(bossAdv.position, bossAdv);
                            }
                        }
                    }
                }
            }
        }
        // Unlike the lookup above, this one is optional; a missing ad section leaves the ad list null.
        final JSONObject adJson = jsonObject.optJSONObject("common.ad");
        ArrayList dataList = null;
        if (adJson != null) {
            final AdResp adResp = GsonHolder.getGson().fromJson(adJson.toString(), AdResp.class);
            dataList = null;
            if (adResp != null) {
                dataList = null;
                if (adResp.data != null) {
                    dataList = adResp.data.ads;
                }
            }
        }
        // The loaded-id set is emptied before removeDuplicates runs on the new list, as this is a
        // first page.
        GFindFragentNew.getLoadedIds(this.fragment).clear();
        return new Object[] { message, GFindFragentNew.removeDuplicates(this.fragment, list), dataList };
    }
}
