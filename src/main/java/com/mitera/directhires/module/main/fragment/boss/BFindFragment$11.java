/*
 * Reacts to a shop being chosen in the branch shop tab bar. It reports the choice, moves the
 * header and outer shop tab layouts to the same position, then rebuilds the job list for that shop
 * and selects its first job. Shop, user and job state live on BFindFragment and are read and
 * written through its static accessors. The method stops early when the header holder or shop list
 * is missing, the position is past the end, the user or its boss data is missing, or the shop has
 * no jobs.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.f1BranchShopTabLayout.F1BranchShopTabLayout;

class BFindFragment$11
        implements F1BranchShopTabLayout.OnBranchShopSelectedListener {
    final BFindFragment fragment;

    BFindFragment$11(BFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBranchShopSelected(View view, int position) {
        // The header holder is checked up front because the tab updates below dereference it.
        if ((BFindFragment.getHeaderHolder(fragment) == null) || (BFindFragment.getShopList(fragment) == null) || (BFindFragment.getShopList(fragment).size() <= 0)) {
            return;
        }
        String shopId = BFindFragment.getShopList(fragment).get(position).userBossShopId + "";
        ActionReporter.postActionWithTwoParams("boss_storecard_change", shopId, position + "");
        BFindFragment.getHeaderHolder(fragment).f1BranchShopLayout.setSelect(position);
        BFindFragment.getHeaderHolder(fragment).f1BranchShopLayout.getRecyclerViewJobTab().scrollToPosition(position);
        fragment.f1BranchShopLayoutOuter.setSelect(position);
        fragment.f1BranchShopLayoutOuter.getRecyclerViewJobTab().scrollToPosition(position);
        if (position >= BFindFragment.getShopList(fragment).size()) {
            return;
        }
        BFindFragment.resetBeforeSwitch(fragment);
        // The user is reloaded from UserBean by the session uid on every switch, so the jobs come
        // from the stored user's pubJobList.
        BFindFragment.setLoginUser(fragment, UserBean.getLoginUser(UserSession.getUid().longValue()));
        if (BFindFragment.getLoginUser(fragment) == null) {
            return;
        }
        if (BFindFragment.getLoginUser(fragment).userBoss == null) {
            return;
        }
        BFindFragment.setJobList(fragment, UserSession.filterJobsByShop(BFindFragment.getLoginUser(fragment).userBoss.pubJobList, BFindFragment.getShopList(fragment).get(position).userBossShopId));
        // refreshJobTabs runs before the null and empty checks, so the tabs are redrawn even when
        // the shop has no jobs.
        BFindFragment.refreshJobTabs(fragment);
        if (BFindFragment.getJobList(fragment) == null) {
            return;
        }
        if (BFindFragment.getJobList(fragment).size() == 0) {
            return;
        }
        fragment.selectJob(BFindFragment.getJobList(fragment).get(0));
    }
}
