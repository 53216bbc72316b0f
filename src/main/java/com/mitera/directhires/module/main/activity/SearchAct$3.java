/*
 * Receives the recommended suggestions: a response with code 0 stores recommendSuggestList in the
 * activity and shows the recommend view, while a failure only shows the error text.
 */
package com.mitera.directhires.module.main.activity;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.api.SearchSuggestData;
import net.callback.ApiCallback;

class SearchAct$3 extends ApiCallback<SearchSuggestData> {
    final SearchAct activity;

    SearchAct$3(SearchAct searchAct) {
        this.activity = searchAct;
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
        // A null response, null body or non-zero code leaves the current view unchanged.
        if (apiData != null && apiData.resp != null && apiData.resp.code == 0) {
            ArrayList recommendSuggestList = apiData.resp.recommendSuggestList;
            SearchAct.setRecommendSuggestions(this.activity, recommendSuggestList);
            SearchAct.showRecommendView(this.activity);
        }
    }
}
