/*
 * Runs the job list request for the activity and applies its result. onParseByChildThread turns
 * the JSON into a result array and writes the paging, adsense, onclickRefresh and the three job
 * red values onto the activity. onComplete reads that array to clear the loading indicators,
 * replace or extend the job list, switch the empty view and one-key refresh, and update the
 * header. onFaild hides the loading image and stops the list's refresh.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.base.App;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.entity.GeekFollowJobRes;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BossPubPostsAct$22 extends RequestCallback {
    final BossPubPostsAct activity;

    BossPubPostsAct$22(BossPubPostsAct activity) {
        this.activity = activity;
    }

    protected Object[] onParseByChildThread(JSONObject object, String result) throws JSONException, AutoLoginException, MException {
        // A null object gives a null result, which onComplete rejects with the network message.
        if (object == null) {
            return null;
        }
        Request.RequestMessage requestMessage = Request.parseErrorMessage(object);
        if (requestMessage != null) {
            // This two-element array fails the length-4 check in onComplete, so it takes the same
            // path as a null result.
            return new Object[]{requestMessage, null};
        }
        GeekFollowJobRes resp = GsonHolder.getGson().fromJson(result, GeekFollowJobRes.class);
        ArrayList jobListServer = resp.getJobs();
        if (jobListServer == null) {
            jobListServer = new ArrayList();
        }
        ArrayList programList = resp.getPrograms();
        if (programList == null) {
            programList = new ArrayList();
        }
        // These fields are set during parsing, before onComplete reads getOneKeyRefresh or
        // hasAdsense.
        BossPubPostsAct.setHasNextPage(this.activity, resp.isHasNextPage());
        BossPubPostsAct.setAdsense(this.activity, resp.adsense);
        BossPubPostsAct.setOneKeyRefresh(this.activity, resp.onclickRefresh);
        BossPubPostsAct.setAllJobRed(this.activity, resp.allJobRed);
        BossPubPostsAct.setFullJobRed(this.activity, resp.fullJobRed);
        BossPubPostsAct.setPartJobRed(this.activity, resp.partJobRed);
        // onComplete reads index 0 as the message, 1 as the jobs, 2 as the programs and 3 as the
        // boxed job kind, so this order must be kept.
        return new Object[]{requestMessage, jobListServer, programList, Integer.valueOf(resp.jobKind)};
    }

    @Override
    protected void onComplete(Object... results) {
        // Results that arrive after the activity starts finishing, or after it loses its list
        // view, are dropped.
        if (!this.activity.isFinishing() && BossPubPostsAct.getListView(this.activity) != null) {
            BossPubPostsAct.setLoading(this.activity, false);
            BossPubPostsAct.getListView(this.activity).setRefreshing(false);
            BossPubPostsAct.getListView(this.activity).onLoadComplete();
            if (results == null || results.length != 4) {
                T.ss("网络连接异常，数据提交失败");
                return;
            }
            if (Request.isSuccess((Request.RequestMessage) results[0])) {
                List jobLists = (List) results[1];
                BossPubPostsAct.setPrograms(this.activity, (ArrayList) results[2]);
                // An empty response shows the empty view only on the first page.
                if (jobLists.size() == 0 && BossPubPostsAct.getPage(this.activity) == 1) {
                    BossPubPostsAct.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                    BossPubPostsAct.onJobListEmpty(this.activity);
                } else {
                    BossPubPostsAct.getEmptyView(this.activity).setVisibility(View.GONE);
                    // On page 1 the list scrolls back to the top 500 ms later, after checking
                    // again that the list view exists; dp2px of 0 gives an offset of 0.
                    if (BossPubPostsAct.getPage(this.activity) == 1) {
                        BossPubPostsAct.getListView(this.activity).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (BossPubPostsAct.getListView(activity) != null) {
                                    BossPubPostsAct.getListView(activity).getRefreshableView().setSelectionFromTop(0, (int) DensityUtil.dp2px(App.get(), 0.0f));
                                }
                            }
                        }, 500);
                    }
                }
                // One-key refresh is shown for 1 and hidden for 0; any other value leaves it
                // unchanged.
                if (BossPubPostsAct.getOneKeyRefresh(this.activity) == 1) {
                    BossPubPostsAct.showOneKeyRefresh(this.activity, true);
                } else if (BossPubPostsAct.getOneKeyRefresh(this.activity) == 0) {
                    BossPubPostsAct.showOneKeyRefresh(this.activity, false);
                }
                int i = 0;
                // Page 1 clears and refills the list, while later pages append: 10 jobs on page 1
                // and 5 on page 2 give 15 entries. Null entries are skipped.
                if (BossPubPostsAct.getPage(this.activity) == 1) {
                    BossPubPostsAct.getJobList(this.activity).clear();
                    BossPubPostsAct.onListCleared(this.activity);
                }
                while (i < jobLists.size()) {
                    if (jobLists.get(i) != null) {
                        BossPubPostsAct.getJobList(this.activity).add(jobLists.get(i));
                    }
                    i++;
                }
                // The kind is marked loaded only when the response's kind equals the activity's
                // current one. An answer for a kind the user has since left therefore marks
                // nothing.
                if (((Integer) results[3]).intValue() == BossPubPostsAct.getJobKind(this.activity)) {
                    BossPubPostsAct.setJobKindLoaded(this.activity, true);
                }
                BossPubPostsAct.notifyListChanged(this.activity);
            }
            // The adsense and header updates run even when the server reported an error.
            if (BossPubPostsAct.hasAdsense(this.activity)) {
                BossPubPostsAct.showAdsense(this.activity);
            }
            BossPubPostsAct.updateHeader(this.activity);
        }
    }

    protected void onFaild(Failed failed) {
        // The failure path runs only while the loading image is still bound; once unbind has
        // cleared mLoadingView, the failure is ignored.
        if (this.activity.mLoadingView != null) {
            this.activity.mLoadingView.setVisibility(View.GONE);
            BossPubPostsAct.getListView(this.activity).setRefreshing(false);
            BossPubPostsAct.getListView(this.activity).onLoadComplete();
            T.ss(failed.error());
        }
    }
}
