/*
 * Broadcast receiver that keeps GFindFragentNew's selected position in step with the logged-in
 * geek's wanted-position list after that list changes. It acts only on the iwant action and only
 * when the session role is GEEK. If the fragment's current position code is no longer in the list,
 * the first listed position becomes current and the list refreshes. Otherwise the job tabs are
 * refreshed and the selected tab is reselected and scrolled into view.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.monch.lbase.util.LText;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.Iterator;

class GFindFragentNew$11 extends BroadcastReceiver {
    final GFindFragentNew fragment;
    
    GFindFragentNew$11(GFindFragentNew fragment) {
        super();
        this.fragment = fragment;
    }
    
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Logger.info(GFindFragentNew.TAG, "消息改变 " + intent.getAction(), new Object[0]);
        // Other actions are logged above but otherwise ignored.
        if (LText.equal(intent.getAction(), "com.mitera.directhires.action.type.iwant") && ROLE.GEEK == UserSession.getRole()) {
            final UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
            if (loginUser == null || loginUser.userGeek == null) {
                return;
            }
            final ArrayList<LevelBean> wantUserPosition = loginUser.userGeek.wantUserPosition;
            // A missing or empty list leaves the current position untouched.
            if (wantUserPosition != null && wantUserPosition.size() > 0) {
                // Starts true and is cleared by any entry whose code matches; the loop does not
                // stop early, so a second match changes nothing.
                boolean positionRemoved = true;
                final Iterator<LevelBean> iterator = wantUserPosition.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().code.equals(this.fragment.positionCode)) {
                        positionRemoved = false;
                    }
                }
                if (positionRemoved) {
                    GFindFragentNew.setLoadMore(this.fragment, false);
                    // The fallback is the first entry; code, id and name are all replaced before
                    // the refresh starts.
                    final LevelBean levelBean = wantUserPosition.get(0);
                    this.fragment.positionCode = levelBean.code;
                    this.fragment.positionId = levelBean.positionId;
                    this.fragment.positionName = levelBean.name;
                    if (GFindFragentNew.getListView(this.fragment) != null) {
                        GFindFragentNew.getListView(this.fragment).autoRefresh();
                    }
                    GFindFragentNew.refreshJobTabs(this.fragment);
                }
                else {
                    // Tabs are refreshed first so the reselected index refers to the current tab
                    // list, and the header and outer tab layouts are moved together.
                    GFindFragentNew.refreshJobTabs(this.fragment);
                    if (GFindFragentNew.getHeaderHolder(this.fragment) != null) {
                        GFindFragentNew.getHeaderHolder(this.fragment).jobTabLayout.setSelect(GFindFragentNew.getSelectedTabIndex(this.fragment));
                        GFindFragentNew.getHeaderHolder(this.fragment).jobTabLayout.getRecyclerViewJobTab().scrollToPosition(GFindFragentNew.getSelectedTabIndex(this.fragment));
                        this.fragment.f1JobTabLayoutOuter.setSelect(GFindFragentNew.getSelectedTabIndex(this.fragment));
                        this.fragment.f1JobTabLayoutOuter.getRecyclerViewJobTab().scrollToPosition(GFindFragentNew.getSelectedTabIndex(this.fragment));
                    }
                }
            }
        }
    }
}
