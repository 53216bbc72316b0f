/*
 * Handles the response to a cancel-follow request sent from BossInterestAct. On success for a boss
 * user, it lowers the stored follow count by one and saves it, copies the count into the activity
 * and refreshes the title. It then removes the row at the stored position and shows the empty view
 * once no rows are left.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import com.mitera.directhires.base.Request;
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

class BossInterestAct$3 extends RequestCallback {
    final BossInterestAct activity;
    final int position;
    
    BossInterestAct$3(final BossInterestAct activity, final int position) {
        super();
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    protected void onComplete(final Object... results) {
        // Skips all UI updates once the activity is finishing.
        if (this.activity.isFinishing()) {
            return;
        }
        // Results are null only when the response had no JSON.
        if (results == null) {
            T.ss("网络连接异常，数据提交失败");
        }
        else if (Request.isSuccess((Request.RequestMessage)results[0])) {
            final UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
            // The count and list update only for a logged-in boss with a stored boss profile; for
            // anyone else, success changes nothing on screen.
            if (UserSession.getRole() == ROLE.BOSS && loginUser != null && loginUser.userBoss != null) {
                // The decrement goes to the saved user first, and the activity's copy then takes
                // the saved value, so both agree.
                loginUser.userBoss.bossFollowGeekCount--;
                loginUser.save();
                if (BossInterestAct.getUserBoss(this.activity) != null) {
                    BossInterestAct.getUserBoss(this.activity).bossFollowGeekCount = loginUser.userBoss.bossFollowGeekCount;
                }
                BossInterestAct.refreshTitle(this.activity);
                // The bounds check keeps remove() from throwing if the list shrank after the
                // position was recorded.
                if (BossInterestAct.getItems(this.activity) != null && BossInterestAct.getItems(this.activity).size() > 0 && this.position < BossInterestAct.getItems(this.activity).size()) {
                    BossInterestAct.getItems(this.activity).remove(this.position);
                    BossInterestAct.getAdapter(this.activity).notifyDataSetChanged();
                }
                if ((BossInterestAct.getItems(this.activity) == null || BossInterestAct.getItems(this.activity).size() == 0) && BossInterestAct.getEmptyView(this.activity) != null) {
                    BossInterestAct.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    protected void onFaild(final Failed failed) {
        T.ss(failed.error());
    }
    
    /**
     * Both branches return one element, the parsed error message, which is null when the server
     * reported no error.
     */
    protected Object[] onParseByChildThread(final JSONObject jsonObject, final String rawData) throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) {
            return null;
        }
        final Request.RequestMessage requestMessage = Request.parseErrorMessage(jsonObject);
        if (requestMessage != null) {
            return new Object[] { requestMessage };
        }
        return new Object[] { requestMessage };
    }
}
