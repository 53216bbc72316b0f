/*
 * Handles taps and collect actions on notice items. The static handleNoticeClick records a
 * tracking event chosen by the user's role and the notice's status, then opens the notice's url.
 * An instance holds an activity and an optional listener: showCollectMenu builds a two-item
 * ListDialog whose first item calls collectJob. collectJob picks a type and target id, sends the
 * toggle through JobCollectHelper, and on success flips the notice's hadFollow flag and calls the
 * listener.
 */
package com.mitera.directhires.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.common.dialog.ListDialog;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.Notices;
import com.monch.lbase.widget.T;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;

public class NoticeHandler {

    public interface OnCollectChangedListener {
        void onCollectChanged();
    }

    private Activity activity;
    private OnCollectChangedListener listener;

    public NoticeHandler(Activity activity, OnCollectChangedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static void handleNoticeClick(Notices notices, Activity activity) {
        // Boss users have four tracked statuses and all other roles two; a status matching none of
        // them tracks nothing but still reaches the url step.
        if (UserSession.getRole() == ROLE.BOSS) {
            if (notices.status == 2) {
                EventTracker.track("F2_b_notify_viewed", null, null);
            }
            if (notices.status == 3) {
                EventTracker.track("F2_b_notify_interested_profile", null, null);
            }
            if (notices.status == 7) {
                EventTracker.track("F2_b_notify_interested_job", null, null);
            }
            if (notices.status == 6) {
                EventTracker.track("F2_b_notify_viewed_job", null, null);
            }
        } else {
            if (notices.status == 2) {
                EventTracker.track("F2_c_notify_viewed", null, null);
            }
            if (notices.status == 3) {
                EventTracker.track("F2_c_notify_interested_porfile", null, null);
            }
        }
        if (!TextUtils.isEmpty(notices.url)) {
            ShopZpUtil.openUrl(activity, notices.url);
        }
    }


    private void collectJob(final Notices notices) {
        long fid = 0L;
        EventTracker.track("F2_c_number_interest", null, null);

        int type = getJobType(notices);

        // The target id depends on the type. A geek viewing a notice with friendIdentity 2 and
        // status 6 gets type 5 and sends jobid, while types 3, 4 and 6 send friendId; type 0
        // matches no case and sends fid 0.
        switch (type) {
            case 3:
                fid = notices.friendId;
                break;
            case 4:
                fid = notices.friendId;
                break;
            case 5:
                fid = notices.jobid;
                break;
            case 6:
                fid = notices.friendId;
                break;
        }
        int remove = 0;
        // An already followed notice is sent with remove set to 1, turning the same request into
        // an uncollect.
        if (notices.hadFollow) {
            EventTracker.track("F2_c_number_interest_cancle", null, null);
            remove = 1;
        }
        JobCollectHelper.collectJob(fid, type, remove, notices.lid, new RequestCallback<ActionResponse, ErrorReason>() {
            @Override
            public void onFailed(ErrorReason errReason) {
                T.ss(errReason.getErrReason());
            }

            @Override
            public void onSuccess(ActionResponse response) {
                // The branch reads hadFollow when the response arrives and then flips it, so the
                // flag ends opposite to its value at that moment.
                if (notices.hadFollow) {
                    UserBean user = UserBean.getLoginUser(UserSession.getUid());
                    // The stored follow count changes only for a geek whose login user and
                    // userGeek are loaded, and is saved right away.
                    if (UserSession.getRole() == ROLE.GEEK && user != null && user.userGeek != null) {
                        user.userGeek.geekFollowJobCount--;
                        user.save();
                    }
                    T.ss("取消收藏");
                    notices.hadFollow = false;
                } else {
                    UserBean user = UserBean.getLoginUser(UserSession.getUid());
                    if (UserSession.getRole() == ROLE.GEEK && user != null && user.userGeek != null) {
                        user.userGeek.geekFollowJobCount++;
                        user.save();
                    }
                    T.ss("收藏成功");
                    notices.hadFollow = true;
                }
                // Called after hadFollow is updated, so the listener sees the new state; a null
                // listener is skipped.
                if (null != listener) listener.onCollectChanged();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 根据当前角色和通知内容得出收藏接口的type
    private int getJobType(Notices notices) {

        // Conditions are tried in order: a geek with friendIdentity 2 is split on status 6, a boss
        // matches only friendIdentity 1, and every other combination returns 0.
        int type = 0;
        if (ROLE.GEEK == UserSession.getRole() && notices.friendIdentity == 2 && notices.status != 6) {
            type = 3;
        } else if (ROLE.GEEK == UserSession.getRole() && notices.friendIdentity == 1) {
            type = 4;
        } else if (ROLE.GEEK == UserSession.getRole() && notices.friendIdentity == 2 && notices.status == 6) {
            type = 5;
        } else if (ROLE.BOSS == UserSession.getRole() && notices.friendIdentity == 1) {
            type = 6;
        }
        return type;
    }

    public void showCollectMenu(final Notices notices) {
        String[] dialogStrs;
        if (notices.hadFollow) {
            dialogStrs = new String[]{"取消收藏", "取消"};
        } else {
            dialogStrs = new String[]{"收藏", "取消"};
        }
        new ListDialog(activity).setItems(dialogStrs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped item's index is read from the view's tag; a missing tag is ignored,
                // and only index 0, the collect or uncollect entry, acts.
                Object tag = v.getTag();
                if (tag == null) return;
                int index = Integer.valueOf(tag.toString());
                if (index == 0) {
                    collectJob(notices);
                }
            }
        });
    }
}
