/*
 * Handles the boss's full shop list and picks the shop and job the find screen shows. Success
 * clears the fragment's shop list and then takes one of two paths. With a current job of non-zero
 * id, it reloads the user, stores the shops and keeps the job if it is still among its shop's
 * jobs. Otherwise it takes the first job of that shop, or of the first shop with jobs, and selects
 * that shop in both shop tab layouts. Without one, it starts from the default shop with the same
 * fallback. Both paths end with onShopSelected.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.utils.ActionReporter;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.Iterator;

import net.api.BossAllShopResponse;
import net.callback.ApiCallback;

class BFindFragment$5
        extends ApiCallback<BossAllShopResponse> {
    final BFindFragment fragment;

    BFindFragment$5(BFindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailed(ErrorReason reason) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<BossAllShopResponse> data) {
        if (data == null) {
            return;
        }
        // The shop list is cleared before the reply is checked, so an empty or incomplete reply
        // leaves it empty and returns without calling onShopSelected.
        BFindFragment.getShopList(fragment).clear();
        BossAllShopResponse resp = data.resp;
        if ((resp == null) || (resp.userBoss == null) || (resp.userBossShops == null) || (resp.userBossShops.size() <= 0)) {
            return;
        }
        // defaultShopId stays 0 unless a shop has defaultStatus 1; if several do, the last one in
        // the list wins.
        long defaultShopId = 0L;
        // A current job whose id is 0 takes the default shop path, the same as having no job.
        if ((fragment.currentJob != null) && (fragment.currentJob.getJobId() != 0L)) {
            BFindFragment.setLoginUser(fragment, UserBean.getLoginUser(UserSession.getUid().longValue()));
            if (BFindFragment.getLoginUser(fragment) == null) {
                return;
            }
            if (BFindFragment.getLoginUser(fragment).userBoss == null) {
                return;
            }
            // On this path the shops are stored before jobs are filtered; the default path stores
            // them afterwards.
            BFindFragment.setShopData(fragment, resp);
            BFindFragment.setJobList(fragment, UserSession.filterJobsByShop(BFindFragment.getLoginUser(fragment).userBoss.pubJobList, fragment.currentJob.userBossShopId));
            if ((BFindFragment.getJobList(fragment) != null) && (BFindFragment.getJobList(fragment).size() != 0)) {
                // For shop jobs 11, 12 and 13 and a current job 12, the search stops at 12 and
                // nothing changes; for a current job 14 nothing matches, so job 11 becomes current
                // and applyJob runs for it.
                boolean found = false;
                Iterator iterator = BFindFragment.getJobList(fragment).iterator();
                while (iterator.hasNext()) {
                    if (((Job) iterator.next()).jobId == fragment.currentJob.jobId) {
                        found = true;
                        break;
                    }
                }
                // the current job is no longer in the shop's list: fall back to its first job
                if ((!found) && (BFindFragment.getJobList(fragment) != null) && (BFindFragment.getJobList(fragment).size() > 0)) {
                    fragment.currentJob = BFindFragment.getJobList(fragment).get(0);
                    BFindFragment.applyJob(fragment, fragment.currentJob.getJobId(), fragment.currentJob.userBossShopId);
                }
            } else {
                // The current job's shop has no jobs, so the shops are tried in order. The first
                // shop with jobs becomes current and applyJob is called once for it. The job
                // list keeps that shop's jobs.
                Iterator iterator = BFindFragment.getShopList(fragment).iterator();
                while (iterator.hasNext()) {
                    UserBossShop shop = (UserBossShop) iterator.next();
                    BFindFragment.setJobList(fragment, UserSession.filterJobsByShop(BFindFragment.getLoginUser(fragment).userBoss.pubJobList, shop.userBossShopId));
                    if ((BFindFragment.getJobList(fragment) != null) && (BFindFragment.getJobList(fragment).size() > 0)) {
                        fragment.currentJob = BFindFragment.getJobList(fragment).get(0);
                        BFindFragment.applyJob(fragment, fragment.currentJob.getJobId(), fragment.currentJob.userBossShopId);
                        break;
                    }
                }
            }
            // Every shop is scanned, and each one whose id equals the current job's shop id sets
            // that index in both layouts; nothing is selected unless the header holder and its
            // shop layout exist.
            for (int i = 0; i < BFindFragment.getShopList(fragment).size(); i++) {
                if ((BFindFragment.getShopList(fragment).get(i).userBossShopId == fragment.currentJob.userBossShopId)
                        && (BFindFragment.getHeaderHolder(fragment) != null) && (BFindFragment.getHeaderHolder(fragment).f1BranchShopLayout != null)) {
                    BFindFragment.getHeaderHolder(fragment).f1BranchShopLayout.setSelect(i);
                    BFindFragment.getHeaderHolder(fragment).f1BranchShopLayout.getRecyclerViewJobTab().scrollToPosition(i);
                    fragment.f1BranchShopLayoutOuter.setSelect(i);
                    fragment.f1BranchShopLayoutOuter.getRecyclerViewJobTab().scrollToPosition(i);
                }
            }
        } else {
            // A fresh Job ensures currentJob is non-null for the onShopSelected call at the end.
            if (fragment.currentJob == null) {
                fragment.currentJob = new Job();
            }
            for (UserBossShop shop : resp.userBossShops) {
                if (shop.defaultStatus == 1) {
                    defaultShopId = shop.userBossShopId;
                }
            }
            // This path uses the login user already held by the fragment rather than reloading it
            // from the session.
            if (BFindFragment.getLoginUser(fragment) == null) {
                return;
            }
            if (BFindFragment.getLoginUser(fragment).userBoss == null) {
                return;
            }
            BFindFragment.setJobList(fragment, UserSession.filterJobsByShop(BFindFragment.getLoginUser(fragment).userBoss.pubJobList, defaultShopId));
            if ((BFindFragment.getJobList(fragment) != null) && (BFindFragment.getJobList(fragment).size() != 0)) {
                fragment.currentJob = BFindFragment.getJobList(fragment).get(0);
                // The chosen job's shop id is overwritten with defaultShopId before applyJob uses
                // it.
                fragment.currentJob.userBossShopId = defaultShopId;
                BFindFragment.applyJob(fragment, fragment.currentJob.getJobId(), fragment.currentJob.userBossShopId);
            } else {
                // The default shop has no jobs, so the same fallback applies: the first shop with
                // jobs becomes current.
                for (UserBossShop shop : resp.userBossShops) {
                    BFindFragment.setJobList(fragment, UserSession.filterJobsByShop(BFindFragment.getLoginUser(fragment).userBoss.pubJobList, shop.userBossShopId));
                    if ((BFindFragment.getJobList(fragment) != null) && (BFindFragment.getJobList(fragment).size() > 0)) {
                        fragment.currentJob = BFindFragment.getJobList(fragment).get(0);
                        BFindFragment.applyJob(fragment, fragment.currentJob.getJobId(), fragment.currentJob.userBossShopId);
                        break;
                    }
                }
            }
            BFindFragment.setShopData(fragment, resp);
            // The show action is reported only when there is more than one shop, with the shop
            // count as its parameter.
            if ((BFindFragment.getShopList(fragment) != null) && (BFindFragment.getShopList(fragment).size() > 1)) {
                ActionReporter.postActionWithParam("boss_storecard_show", BFindFragment.getShopList(fragment).size() + "");
            }
        }
        // Both paths reach this with currentJob non-null; when no shop has jobs it keeps whatever
        // shop id it already had.
        BFindFragment.onShopSelected(fragment, fragment.currentJob.userBossShopId);
    }
}
