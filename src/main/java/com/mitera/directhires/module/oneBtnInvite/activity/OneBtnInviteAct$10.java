/*
 * Handles the paged geek-list response for the invite screen, using the page number and refresh
 * flag it was created with. On start it may show a progress dialog. On success it fills or extends
 * the activity's geek list, selection set and adapter; on failure it reports the page as failed.
 * On completion it stops the refresh spinner and hides the dialog. Page 1 replaces the list and
 * preselects everyone, while later pages append unselected entries.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.view.View;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;
import com.monch.lbase.widget.T;

import net.api.OneBtnInviteGeekListResponse;
import net.callback.ApiCallback;

class OneBtnInviteAct$10 extends ApiCallback<OneBtnInviteGeekListResponse> {
    final OneBtnInviteAct act;
    final int page;
    final int refresh;

    OneBtnInviteAct$10(OneBtnInviteAct act, int page, int refresh) {
        this.act = act;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onComplete() {
        // lvList is nulled when the view binding is released, so this check avoids touching the
        // list after that point.
        if (this.act.lvList != null) {
            this.act.lvList.setRefreshing(false);
        }
        this.act.dismissProgressDialog();
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        T.ss("加载失败，请稍后重试");
        OneBtnInviteAct.onPageFailed(this.act, this.page);
        if (OneBtnInviteAct.getGeekList(this.act).isEmpty()) {
            this.act.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        // The dialog shows only for page 1, either on a non-refresh load (refresh 0) or when the
        // screen must scroll to the list; later pages never show it.
        if ((this.page == 1 && this.refresh == 0) || (this.act.scrollToGeekList && this.page == 1)) {
            this.act.showProgressDialog("请稍后...");
        }
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<OneBtnInviteGeekListResponse> apiData) {
        if (apiData == null || apiData.resp == null || apiData.resp.list == null) {
            this.act.ivEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // An empty list ends paging and shows the empty image, but leaves existing entries in
        // place.
        if (apiData.resp.list.size() <= 0) {
            OneBtnInviteAct.onNoMoreData(this.act);
            this.act.ivEmpty.setVisibility(View.VISIBLE);
            return;
        }
        this.act.ivEmpty.setVisibility(View.GONE);
        OneBtnInviteAct.setHasNextPage(this.act, apiData.resp.hasNextPage);
        if (this.page == 1) {
            OneBtnInviteAct.getGeekList(this.act).clear();
        }
        // On page 1 every returned geek starts selected and the selected-id set is rebuilt from
        // them, so 12 geeks give 12 ids.
        if (this.page == 1) {
            this.act.updateSelectAll(true);
            OneBtnInviteAct.getSelectedUserIds(this.act).clear();
            for (FindBossGeekV2 geek : apiData.resp.list) {
                geek.isSelected = true;
                OneBtnInviteAct.getSelectedUserIds(this.act).add(Long.valueOf(geek.userId));
            }
            OneBtnInviteAct.updateSelectedCount(this.act);
            // Paging also ends when the server reports no next page and page 1 returned fewer than
            // 30 entries.
            if (!OneBtnInviteAct.hasNextPage(this.act) && apiData.resp.list.size() < 30) {
                OneBtnInviteAct.onNoMoreData(this.act);
            }
        } else {
            // Later pages arrive unselected, so the select-all state is switched off.
            this.act.updateSelectAll(false);
            for (FindBossGeekV2 geek : apiData.resp.list) {
                geek.isSelected = false;
            }
        }
        OneBtnInviteAct.getGeekList(this.act).addAll(apiData.resp.list);
        // lastIndex points at the last entry after appending; for example, 30 + 30 entries give
        // 59.
        OneBtnInviteAct.setLastIndex(this.act, OneBtnInviteAct.getGeekList(this.act).size() - 1);
        OneBtnInviteAct.refreshAdapter(this.act);
        if (this.page == 1 && this.act.lvList != null) {
            if (this.act.scrollToGeekList) {
                // After 500 ms the list moves so that position 1 sits 114 dp below the top; the
                // runnable rechecks lvList because it may be unbound during the delay.
                this.act.lvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (OneBtnInviteAct$10.this.act.lvList != null) {
                            OneBtnInviteAct$10.this.act.lvList.getRefreshableView().setSelectionFromTop(1, DensityUtil.dp2px(App.get(), 114.0f));
                        }
                    }
                }, 500);
            } else {
                this.act.lvList.getRefreshableView().setSelection(0);
            }
        }
    }
}
