/*
 * Receives one page of search results. onStart shows a progress dialog, and onComplete marks the
 * request finished and hides the dialog. onSuccess fills the result list: on page 1 it resets the
 * list and, for keyword searches, refreshes the tags and districts, and on every page it then
 * appends the results.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.main.adapter.SearchListAdapter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.SearchTagsData;
import net.callback.ApiCallback;

class SearchAct$5 extends ApiCallback<SearchTagsData> {
    final SearchAct activity;

    SearchAct$5(SearchAct searchAct) {
        this.activity = searchAct;
    }

    @Override
    public void onSuccess(ApiData<SearchTagsData> apiData) {
        if (apiData != null && apiData.resp != null && apiData.resp.code == 0) {
            SearchTagsData resp = apiData.resp;
            // Stored before any other check, so the activity has the latest flag even when the
            // page turns out empty.
            this.activity.hasNextPage = resp.hasNextPage;
            List searchDetail = resp.searchDetail;
            // The adapter is created on the first successful response and reused after that.
            if (SearchAct.getListAdapter(this.activity) == null) {
                SearchAct.setListAdapter(this.activity, new SearchListAdapter(this.activity));
                this.activity.rvSearchList.setAdapter(SearchAct.getListAdapter(this.activity));
            }
            // 第一页时重置列表
            if (SearchAct.getSearchRequest(this.activity) != null && SearchAct.getSearchRequest(this.activity).page == 1) {
                // Filter searches and keyword searches have different empty states: an empty
                // filtered first page shows the filter empty view, and an empty keyword first page
                // shows the suggestions that came with the response.
                if (SearchAct.isFilterSearch(this.activity)) {
                    if (searchDetail == null || searchDetail.size() <= 0) {
                        SearchAct.showFilterEmptyView(this.activity);
                        return;
                    }
                    this.activity.rvSearchList.smoothScrollToPosition(0);
                    SearchAct.getListAdapter(this.activity).clearData();
                } else {
                    if (searchDetail == null || searchDetail.size() <= 0) {
                        ArrayList suggest = resp.suggest;
                        SearchAct.setNoResultSuggestions(this.activity, suggest);
                        SearchAct.showNoResultView(this.activity);
                        return;
                    }
                    this.activity.rvSearchList.smoothScrollToPosition(0);
                    SearchAct.getListAdapter(this.activity).clearData();
                    List benefits = resp.benefits;
                    // New benefit tags replace the tag row and select the first tag; a missing or
                    // empty list keeps the current tags.
                    if (benefits != null && !benefits.isEmpty()) {
                        SearchAct.getTagsAdapter(this.activity).setTags(benefits);
                        SearchAct.getTagsAdapter(this.activity).setSelectedIndex(0);
                        SearchAct.getTagsRecyclerView(this.activity).scrollToPosition(0);
                    }
                    ArrayList districts = resp.districts;
                    // Districts work the same way: only a non-empty list replaces them and
                    // refreshes the district filter.
                    if (districts != null && !districts.isEmpty()) {
                        this.activity.districts = districts;
                        SearchAct.updateDistrictFilter(this.activity);
                    }
                }
            }
            SearchAct.getListAdapter(this.activity).addData(searchDetail);
            SearchAct.showSearchResult(this.activity);
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        T.ss(errorReason.getErrReason());
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog("加载中...");
    }

    @Override
    public void onComplete() {
        // Sets requestFinished and hides the progress dialog that onStart showed.
        this.activity.requestFinished = true;
        this.activity.dismissProgressDialog();
    }
}
