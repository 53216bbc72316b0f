/*
 * Listener for the add-position button of the job tab layout. With a logged-in geek, it tracks the
 * event and starts GeekIWantNewAct for a result with request code 101. The intent carries the geek
 * info, list id f1, an edit-title literal and main as origin. Without a logged-in geek, or without
 * geek data, it does nothing.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.Intent;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.GeekIWantNewAct;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout.OnAddPositionListener;

class GFindFragentNew$4 implements OnAddPositionListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$4(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onAddPosition() {
        final UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null || loginUser.userGeek == null) {
            return;
        }
        EventTracker.track("F1_c_position_manage", null,null);
        final Intent intent = new Intent(this.fragment.getActivity(), GeekIWantNewAct.class);
        intent.putExtra("GeekInfoBean", loginUser.userGeek);
        intent.putExtra("lid", "f1");
        intent.putExtra("EDIT_TITLE", "我想找");
        intent.putExtra("from", "main");
        ActivityLauncher.startActivityForResult(this.fragment.getActivity(), intent, 101, 1);
        // Runs right after the launch is requested, before any result comes back.
        GFindFragentNew.afterStartActivity(this.fragment.getActivity());
    }
}
