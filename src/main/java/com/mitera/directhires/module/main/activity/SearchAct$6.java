/*
 * Handles the response to an action request: only a body with code 0 calls handleActionSuccess on
 * the activity, and failures are ignored without any message.
 */
package com.mitera.directhires.module.main.activity;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

class SearchAct$6 extends ApiCallback<ActionResponse> {
    final SearchAct activity;

    SearchAct$6(SearchAct searchAct) {
        this.activity = searchAct;
    }

    @Override
    public void onSuccess(ApiData<ActionResponse> apiData) {
        if (apiData.resp != null && apiData.resp.code == 0) {
            SearchAct.handleActionSuccess(this.activity);
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
    }

    @Override
    public void onComplete() {
    }
}
