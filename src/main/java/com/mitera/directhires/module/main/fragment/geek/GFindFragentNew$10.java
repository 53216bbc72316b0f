/*
 * Broadcast receiver that lets GFindFragentNew react to two intent actions, new-friend events and
 * job-filter parameter changes. The action is matched in two steps: first to an action case, then,
 * for filter broadcasts, to a sub-case read from the "action" extra. Each filter branch writes the
 * fragment's position, filter or paging state through its static accessors before it triggers a
 * list refresh or a first-page request. The friend branch only flags the fragment for a later
 * refresh.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitera.directhires.R;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.JobFilterEvent;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.techwolf.lib.tlog.Logger;

class GFindFragentNew$10 extends BroadcastReceiver {
    final GFindFragentNew fragment;
    
    GFindFragentNew$10(GFindFragentNew fragment) {
        super();
        this.fragment = fragment;
    }
    
    public void onReceive(Context context, Intent intent) {
        // -1 means no known action; it changes only when both the hash and the string match.
        int actionCase = -1;
        final String action = intent.getAction();
        // The hash only narrows the candidates; equals confirms the match, so a different string
        // with the same hash leaves actionCase at -1 and is ignored.
        switch (action.hashCode()) {
            case -586884364: {
                if (action.equals("action.make.new.friend")) {
                    actionCase = 1;
                    break;
                }
                break;
            }
            case -376339381: {
                if (action.equals("job.filter.params")) {
                    actionCase = 0;
                    break;
                }
                break;
            }
        }
        // Case 0 handles job.filter.params and case 1 handles action.make.new.friend; any other
        // action returns without effect.
        switch (actionCase) {
            case 0: {
                // The filter broadcast carries its own sub-action: wish (0) changes the position,
                // area (1) applies area, salary and sort, and reset (2) only closes the filter UI.
                final String filterAction = intent.getStringExtra("action");
                int filterCase = -1;
                switch (filterAction.hashCode()) {
                    case -1672329070: {
                        if (filterAction.equals("job.filter.area")) {
                            filterCase = 1;
                            break;
                        }
                        break;
                    }
                    case -1671681876: {
                        if (filterAction.equals("job.filter.wish")) {
                            filterCase = 0;
                            break;
                        }
                        break;
                    }
                    case 595111718: {
                        if (filterAction.equals("job.filter.reset.btn.fragment")) {
                            filterCase = 2;
                            break;
                        }
                        break;
                    }
                }
                switch (filterCase) {
                    case 0: {
                        // A missing levelBean extra ends handling with no change.
                        final LevelBean levelBean = (LevelBean)intent.getSerializableExtra("levelBean");
                        if (levelBean == null) {
                            return;
                        }
                        // Choosing the position already shown is ignored, so nothing is tracked
                        // and the list is not reloaded.
                        if (this.fragment.positionId != levelBean.positionId) {
                            // The tracked event depends only on whether the chosen name equals
                            // this literal; any other name counts as a single position.
                            if ("全部职位".equals(levelBean.name)) {
                                EventTracker.track("F1_c_job_all_select", null,null);
                            }
                            else {
                                EventTracker.track("F1_c_job_one_select", null,null);
                            }
                            this.fragment.positionId = levelBean.positionId;
                            this.fragment.positionCode = levelBean.code;
                            // Position id and code are written before the list is refreshed, and
                            // loading more is switched off for the restarted list.
                            GFindFragentNew.getListView(this.fragment).autoRefresh();
                            GFindFragentNew.getListView(this.fragment).setRefreshing(true);
                            GFindFragentNew.setLoadMore(this.fragment, false);
                            return;
                        }
                        return;
                    }
                    case 1: {
                        // Tabs are reset and the container hidden before the extra is read, so a
                        // broadcast without an entity still closes the filter UI.
                        GFindFragentNew.resetFilterTabs(this.fragment);
                        GFindFragentNew.hideFilterContainer(this.fragment);
                        final JobFilterEvent jobFilterEvent = (JobFilterEvent)intent.getParcelableExtra("entity");
                        if (jobFilterEvent == null) {
                            return;
                        }
                        // When both area code and name are empty the event is handled as a salary
                        // or sort change; otherwise it is an area change.
                        if (TextUtils.isEmpty(jobFilterEvent.areaCode) && TextUtils.isEmpty(jobFilterEvent.areaName)) {
                            if (TextUtils.isEmpty(jobFilterEvent.areaCode) || TextUtils.isEmpty(jobFilterEvent.areaName)) {
                                // If neither salary nor sort type changed, nothing reloads, not
                                // even the first-page request below.
                                if (GFindFragentNew.getSalaryType(this.fragment) == jobFilterEvent.salaryType && GFindFragentNew.getSortType(this.fragment) == jobFilterEvent.sortType) {
                                    return;
                                }
                                GFindFragentNew.setSalaryType(this.fragment, jobFilterEvent.salaryType);
                                GFindFragentNew.setSortType(this.fragment, jobFilterEvent.sortType);
                                // Without the header holder the new types are stored, but the
                                // badges stay as they were and, because of this return, no request
                                // is made.
                                if (GFindFragentNew.getHeaderHolder(this.fragment) == null) {
                                    return;
                                }
                                // The badge counts non-default filters, with salary type 0 and
                                // sort type 1 as defaults: salary 2 and sort 1 gives 1, salary 2
                                // and sort 3 gives 2, and salary 0 and sort 1 gives 0 with the
                                // flag false.
                                if (GFindFragentNew.getSalaryType(this.fragment) != 0 && GFindFragentNew.getSortType(this.fragment) != 1) {
                                    // The header's tab layout and the outer copy are set together
                                    // so both show the same count.
                                    GFindFragentNew.getHeaderHolder(this.fragment).jobTabLayout.setFilterCount(String.valueOf(2), true);
                                    this.fragment.f1JobTabLayoutOuter.setFilterCount(String.valueOf(2), true);
                                }
                                else if (GFindFragentNew.getSalaryType(this.fragment) == 0 && GFindFragentNew.getSortType(this.fragment) == 1) {
                                    GFindFragentNew.getHeaderHolder(this.fragment).jobTabLayout.setFilterCount(String.valueOf(0), false);
                                    this.fragment.f1JobTabLayoutOuter.setFilterCount(String.valueOf(0), false);
                                }
                                else {
                                    GFindFragentNew.getHeaderHolder(this.fragment).jobTabLayout.setFilterCount(String.valueOf(1), true);
                                    this.fragment.f1JobTabLayoutOuter.setFilterCount(String.valueOf(1), true);
                                }
                            }
                        }
                        else {
                            // A non-empty code with an empty name falls back to the
                            // string_cityarea_filter_all resource for the shown value.
                            if (TextUtils.isEmpty(jobFilterEvent.areaName)) {
                                GFindFragentNew.setStringValue(this.fragment, this.fragment.getString(R.string.string_cityarea_filter_all));
                            }
                            else {
                                GFindFragentNew.setStringValue(this.fragment, jobFilterEvent.areaName);
                            }
                            GFindFragentNew.setAreaCode(this.fragment, jobFilterEvent.areaCode);
                            // Titles are refreshed only after the value and the area code are
                            // stored, so they reflect the new area.
                            GFindFragentNew.updateFilterTitles(this.fragment);
                        }
                        // Each applied filter change restarts paging: page 1, an empty loaded-id
                        // set, then a fresh first-page request.
                        GFindFragentNew.setPage(this.fragment, 1);
                        GFindFragentNew.getLoadedIds(this.fragment).clear();
                        GFindFragentNew.requestFirstPage(this.fragment);
                        return;
                    }
                    case 2: {
                        // Reset only closes the filter UI; it changes no stored filter and does
                        // not reload.
                        GFindFragentNew.hideFilterContainer(this.fragment);
                        GFindFragentNew.resetFilterTabs(this.fragment);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            case 1: {
                Logger.info(GFindFragentNew.TAG, "===GFindFragentNew-接到广播：建立新好友关系", new Object[0]);
                // No request is made here; the flag is left for the fragment to act on later.
                GFindFragentNew.setNeedRefresh(this.fragment, true);
                return;
            }
            default: {
                return;
            }
        }
    }
}
