/*
 * Listener for job tab clicks. It checks the tapped index against the logged-in geek's wanted
 * positions and moves the header and outer tab layouts to that tab. If the tab holds a different
 * position code, it clears the filter UI and load-more, stores the new position and reloads the
 * data.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout.OnJobTabSelectedListener;

import java.util.ArrayList;

class GFindFragentNew$5 implements OnJobTabSelectedListener {
    final GFindFragentNew fragment;
    
    GFindFragentNew$5(GFindFragentNew fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onTabItemClick(final View view, final int position) {
        // The event is tracked before any check, so ignored clicks are counted too.
        EventTracker.track("F1_c_change_position", null,null);
        final UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null || loginUser.userGeek == null) {
            return;
        }
        final ArrayList<LevelBean> wantUserPosition = loginUser.userGeek.wantUserPosition;
        if (wantUserPosition == null) {
            return;
        }
        // An index past the end is ignored; with three wanted positions, a click on position 3
        // returns here.
        if (position >= wantUserPosition.size()) {
            return;
        }
        // Tabs move only when the header exists, and the outer layout follows the header's
        // selection.
        if (GFindFragentNew.getHeaderHolder(this.fragment) != null) {
            GFindFragentNew.getHeaderHolder(this.fragment).jobTabLayout.setSelect(position);
            GFindFragentNew.getHeaderHolder(this.fragment).jobTabLayout.getRecyclerViewJobTab().scrollToPosition(position);
            this.fragment.f1JobTabLayoutOuter.setSelect(position);
            this.fragment.f1JobTabLayoutOuter.getRecyclerViewJobTab().scrollToPosition(position);
        }
        final LevelBean levelBean = wantUserPosition.get(position);
        // Tapping the current position still updates the tab selection above but stops before any
        // reload.
        if (this.fragment.positionCode.equals(levelBean.code)) {
            return;
        }
        GFindFragentNew.resetFilterTabs(this.fragment);
        GFindFragentNew.hideFilterContainer(this.fragment);
        GFindFragentNew.setLoadMore(this.fragment, false);
        GFindFragentNew.updateFilterTitles(this.fragment);
        // Id, code and name are all written before onPositionChanged and reloadData run.
        this.fragment.positionId = levelBean.positionId;
        this.fragment.positionCode = levelBean.code;
        this.fragment.positionName = levelBean.name;
        this.fragment.onPositionChanged();
        GFindFragentNew.reloadData(this.fragment);
    }
}
