/*
 * Callback for a keyword search. The response text is parsed with Gson into a JobKindResult on a
 * worker thread. On success its configs go to the activity's showSearchResult, and a
 * "job-kind-search" action is reported with the keyword given to the constructor and the result
 * count.
 */
package com.mitera.directhires.module.my.activity;

import com.google.gson.Gson;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.my.entity.JobKindResult;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class PositionSelecteNewAct$8 extends RequestCallback {
    final PositionSelecteNewAct activity;
    final String keyword;
    final Params params;

    PositionSelecteNewAct$8(PositionSelecteNewAct act, String keyword, Params params) {
        this.activity = act;
        this.keyword = keyword;
        this.params = params;
    }


    @Override
    protected void onComplete(Object[] results) {
        if (results == null) {
            return;
        }
        // results[0] is the request message in both array shapes the parser returns.
        RequestMessage msg = (RequestMessage) results[0];
        // results[1] is read only inside this branch; the array built for an error message has
        // just one element.
        if (Request.isSuccess(msg)) {
            JobKindResult result = (JobKindResult) results[1];
            if (result != null) {
                if (result.configs == null) {
                    return;
                }
                // A result with null configs shows nothing and reports nothing.
                PositionSelecteNewAct.showSearchResult(this.activity, result.configs);
                Params params = new Params();
                params.put("action", "job-kind-search");
                params.put("p", this.keyword);
                // p2 carries the result count as text, e.g. 12 configs give "12".
                params.put("p2", String.valueOf(result.configs.size()));
                ActionReporter.postParams(params);
                return;
            }
            return;
        }
    }

    /**
     * The failure path shows the error text and closes the progress dialog.
     */
    protected void onFaild(Failed failed) {
        T.ss(failed.error());
        this.activity.dismissProgressDialog();
    }

    protected Object[] onParseByChildThread(JSONObject response, String responseText) throws JSONException, AutoLoginException {
        if (response == null) {
            return null;
        }
        RequestMessage msg = Request.parseErrorMessage(response);
        if (msg != null) {
            return new Object[]{msg};
        }
        // The full response text, not the parsed JSONObject, is what Gson maps onto JobKindResult;
        // msg is null here.
        JobKindResult result = new Gson().fromJson(responseText, JobKindResult.class);
        return new Object[]{msg, result};
    }
}
