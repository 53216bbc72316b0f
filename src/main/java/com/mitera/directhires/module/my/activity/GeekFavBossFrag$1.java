/*
 * Handles the reply to a page request for followed bosses. onParseByChildThread turns the JSON
 * into an array of status message and user list and stores the next-page flag on the fragment.
 * onComplete expects that two-element array: it clears the boss list for page 1 and appends the
 * users, or appends them after the existing rows for later pages, then redraws. Completion and
 * failure both stop the pull-to-refresh indicator first.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.GeekFollowBoss;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GeekFavBossFrag$1 extends RequestCallback {
  final GeekFavBossFrag frag;

  GeekFavBossFrag$1(GeekFavBossFrag frag) {
    super();
    this.frag = frag;
  }

  @Override
  protected void onComplete(Object... results) {
    // The indicator is stopped before any check, so it also ends when the results are rejected
    // below.
    this.frag.listView.onRefreshComplete();
    // A null array, which parsing returns for missing JSON, fails this test and leads to the fixed
    // message passed to T.ss.
    if(results != null && results.length == 2) {
      int i = 0;
      if(Request.isSuccess((RequestMessage)results[0])) {
        List list = (List)results[1];
        // An empty first page shows the no-data view.
        if(list.size() == 0 && GeekFavBossFrag.getPage(this.frag) == 1) {
          this.frag.rl_nodata.setVisibility(View.VISIBLE);
        } else {
          this.frag.rl_nodata.setVisibility(View.GONE);
        }

        // the first page replaces the current list
        if(GeekFavBossFrag.getPage(this.frag) == 1) {
          GeekFavBossFrag.getBossList(this.frag).clear();
        }

        // Null entries are skipped: users [a, null, b] on page 2 append only a and b after the
        // rows already shown.
        for(i = 0; i < list.size(); ++i) {
          if(list.get(i) != null) {
            GeekFavBossFrag.getBossList(this.frag).add((User)list.get(i));
          }
        }

        GeekFavBossFrag.refreshList(this.frag);
      }

      // This check runs even when the request did not succeed, and it uses whatever flag the last
      // full parse stored.
      if(GeekFavBossFrag.hasMore(this.frag)) {
        GeekFavBossFrag.showLoadMore(this.frag);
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
   * Missing JSON returns null. When parseMessage yields a message, that message is returned with a
   * null list and nothing more is read. Otherwise Gson reads the whole response body as a
   * GeekFollowBoss.
   */
  protected Object[] onParseByChildThread(JSONObject json, String response) throws JSONException, AutoLoginException, MException {
    if(json == null) {
      return null;
    } else {
      Request.RequestMessage message = Request.parseMessage(json);
      if(message != null) {
        return new Object[]{message, null};
      } else {
        GeekFollowBoss boss = GsonHolder.getGson().fromJson(response, GeekFollowBoss.class);
        ArrayList users = boss.getUsers();
        // A missing users field becomes an empty list, so onComplete can call size() on it.
        if(users == null) {
          users = new ArrayList();
        }

        GeekFavBossFrag.getTempList(this.frag).clear();
        // The next-page flag is stored here so that hasMore in onComplete reflects this response.
        GeekFavBossFrag.setHasNextPage(this.frag, boss.isHasNextPage());
        // message is always null on this path, so results[0] reaches Request.isSuccess as a null
        // RequestMessage.
        return new Object[]{message, users};
      }
    }
  }
}
