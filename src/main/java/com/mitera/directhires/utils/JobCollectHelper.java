/*
 * Sends a request to collect or uncollect a job and relays the outcome to a RequestCallback. Every
 * numeric argument is converted to a string on the CollectJobRequest, with jobId sent as fId, and
 * the request is handed to HttpExecutor.execute.
 */
package com.mitera.directhires.utils;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import com.mitera.directhires.common.RequestCallback;
import net.api.CollectJobRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Description:职位收藏/取消收藏工具类
 */
public class JobCollectHelper {

    public static void collectJob(long jobId, int type, int remove, String lid,
                              final RequestCallback<ActionResponse, ErrorReason> callback) {
        CollectJobRequest collectJobRequest = new CollectJobRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailed(ErrorReason errReason) {
                callback.onFailed(errReason);
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> apiData) {
                // A response whose isSuccess() is false reaches neither callback.onSuccess nor
                // callback.onFailed, so callers must not rely on one of those two firing.
                if (apiData.resp.isSuccess()) {
                    callback.onSuccess(apiData.resp);
                }
            }
        });
        collectJobRequest.fId = String.valueOf(jobId);
        collectJobRequest.remove = String.valueOf(remove);
        collectJobRequest.lid = lid;
        collectJobRequest.type = String.valueOf(type);

        HttpExecutor.execute(collectJobRequest);

    }

}
