/*
 * Handles the reply to a page request for followed jobs. onParseByChildThread builds an array of
 * status message and job list and records on the fragment whether a next page exists. onComplete
 * takes that two-element array: for page 1 it clears the job list, then appends the non-null jobs
 * and redraws. The pull-to-refresh indicator stops first on both completion and failure.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.GeekFollowJobRes;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class GeekFavJobFrag$1 extends RequestCallback {
  final GeekFavJobFrag frag;

  GeekFavJobFrag$1(GeekFavJobFrag frag) {
    super();
    this.frag = frag;
  }

  @Override
  protected void onComplete(Object... results) {
    // The indicator stops before the results are checked, so it also ends for a rejected or null
    // result.
    this.frag.listView.onRefreshComplete();
    int i = 0;
    // A null array, which parsing returns for missing JSON, fails this test and leads to the fixed
    // message passed to T.ss.
    if(results != null && results.length == 2) {
      if(Request.isSuccess((RequestMessage)results[0])) {
        ArrayList list = (ArrayList)results[1];
        // An empty first page shows the no-data view.
        if(list.size() == 0 && GeekFavJobFrag.getPage(this.frag) == 1) {
          this.frag.rl_nodata.setVisibility(View.VISIBLE);
        } else {
          this.frag.rl_nodata.setVisibility(View.GONE);
        }

        // the first page replaces the current list
        if(GeekFavJobFrag.getPage(this.frag) == 1) {
          GeekFavJobFrag.getJobList(this.frag).clear();
        }

        // This test follows the size() call above, which already requires a non-null list. An
        // empty page adds nothing, and page 1 is still left cleared.
        if(list != null && list.size() > 0) {
          for(i = 0; i < list.size(); ++i) {
            if(list.get(i) != null) {
              GeekFavJobFrag.getJobList(this.frag).add((Job)list.get(i));
            }
          }
        }

        GeekFavJobFrag.refreshList(this.frag);
      }

      // The load-more row depends on the flag from the last full parse, even when this reply was
      // not a success.
      if(GeekFavJobFrag.hasMore(this.frag)) {
        GeekFavJobFrag.showLoadMore(this.frag);
      }
    } else {
      T.ss("网络连接异常，数据提交失败");
    }

  }

  protected void onFaild(Failed failed) {
    this.frag.listView.onRefreshComplete();
    T.ss(failed.error());
  }

  /**
   * Missing JSON returns null. A message from parseMessage is returned with a null list. Otherwise
   * Gson reads the full response body into a GeekFollowJobRes.
   */
  protected Object[] onParseByChildThread(JSONObject json, String response) throws JSONException, AutoLoginException, MException {
    if(json == null) {
      return null;
    } else {
      Request.RequestMessage message = Request.parseMessage(json);
      if(message != null) {
        return new Object[]{message, null};
      } else {
        GeekFollowJobRes res = GsonHolder.getGson().fromJson(response, GeekFollowJobRes.class);
        ArrayList jobs = res.getJobs();
        // A missing jobs field becomes an empty list, so onComplete can read its size.
        if(jobs == null) {
          jobs = new ArrayList();
        }

        // The flag is set during parsing so that hasMore in onComplete sees this page's value.
        GeekFavJobFrag.setHasNextPage(this.frag, res.isHasNextPage());
        return new Object[]{message, jobs};
      }
    }
  }
}
