/*
 * Receives suggestions for the keyword typed into the search box: with code 0 it shows the
 * suggestion list, or, when that list is null or empty, the recommended suggestions together with
 * the keyword. A failure only shows the error text.
 */
package com.mitera.directhires.module.main.activity;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.api.SearchSuggestData;
import net.callback.ApiCallback;

class SearchAct$4 extends ApiCallback<SearchSuggestData> {
    /**
     * The keyword this request was made for, passed on with the fallback recommendations.
     */
    final String keyword;
    final SearchAct activity;

    SearchAct$4(SearchAct searchAct, String keyword) {
        this.activity = searchAct;
        this.keyword = keyword;
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        T.ss(errorReason.getErrReason());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(ApiData<SearchSuggestData> apiData) {
        // A null response, null body or non-zero code changes nothing.
        if (apiData != null && apiData.resp != null && apiData.resp.code == 0) {
            SearchSuggestData searchSuggestData = apiData.resp;
            ArrayList suggestList = searchSuggestData.suggestList;
            if (suggestList == null || suggestList.size() <= 0) {
                // 没有联想词时展示推荐词
                ArrayList recommendSuggestList = searchSuggestData.recommendSuggestList;
                SearchAct.setKeywordRecommendSuggestions(this.activity, recommendSuggestList, this.keyword);
                SearchAct.showKeywordRecommendView(this.activity);
                return;
            }
            SearchAct.setSuggestions(this.activity, suggestList);
            SearchAct.showSuggestions(this.activity);
        }
    }
}
