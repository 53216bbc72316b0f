/*
 * Handles the reply to an unfollow request for one job. On success, when the session role is GEEK
 * and the stored login user has geek data, it lowers the followed-job count by one and saves it.
 * It then drops the row at the captured position, notifies the adapter and clears the need-refresh
 * flag. Parsing keeps only the status message.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.login.entity.UserBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class GeekFavJobFrag$3 extends RequestCallback {
  final int            position;
  final GeekFavJobFrag frag;

  GeekFavJobFrag$3(GeekFavJobFrag frag, int position) {
    super();
    this.frag = frag;
    this.position = position;
  }

  @Override
  protected void onComplete(Object... results) {
    // The reply is ignored with no activity, or with the activity finishing, so views that are
    // being destroyed are not updated.
    if(this.frag.getActivity() != null) {
      if(this.frag.getActivity().isFinishing()) {
        return;
      }

      if(results == null) {
        T.ss("网络连接异常，数据提交失败");
        return;
      }

      if(Request.isSuccess((RequestMessage)results[0])) {
        UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
        if(UserSession.getRole() == ROLE.GEEK && loginUser != null && loginUser.userGeek != null) {
          loginUser.userGeek.geekFollowJobCount = loginUser.userGeek.geekFollowJobCount - 1;
          loginUser.save();
          // The position is the one captured when the dialog opened. If the list shrank in the
          // meantime, for example to 3 rows with position 3, no row is removed.
          if(this.position < GeekFavJobFrag.getJobList(this.frag).size()) {
            GeekFavJobFrag.getJobList(this.frag).remove(this.position);
            GeekFavJobFrag.getAdapter(this.frag).notifyDataSetChanged();
          }

          GeekFavJobFrag.setNeedRefresh(this.frag, false);
        }
      }
    }

  }

  protected void onFaild(Failed failed) {
    T.ss(failed.error());
  }

  protected Object[] onParseByChildThread(JSONObject json, String response) throws JSONException, AutoLoginException, MException {
    if(json == null) {
      return null;
    } else {
      Request.RequestMessage message = Request.parseMessage(json);
      // Both branches return the same one-element array holding the message, which may be null.
      return message != null?new Object[]{message}:new Object[]{message};
    }
  }
}
