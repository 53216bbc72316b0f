/*
 * Sends job statistics reports to the server without waiting for or using the result. Each method
 * builds a JobStatRequest with a callback whose three handlers do nothing, copies its arguments
 * onto the request's fields and passes it to HttpExecutor.execute. Both methods set the same type,
 * advId, position and source fields, and differ only in identifying the job by jobId or by
 * jobCode.
 */
package com.mitera.directhires.utils;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.JobStatRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

public class AdvStatHelper {


    public static final String TAG = "b";


    public static void reportJobStat(int type, long jobId, long advId, int position, int source) {
        // Every handler is empty, so success, failure and completion are all discarded and the
        // caller gets no signal either way.
        JobStatRequest jobStatRequest = new JobStatRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ErrorReason errReason) {

            }

            @Override
            public void onSuccess(ApiData<ActionResponse> apiData) {

            }
        });
        jobStatRequest.type = type;
        jobStatRequest.jobId = jobId;
        jobStatRequest.advId = advId;
        jobStatRequest.position = position;
        jobStatRequest.source = source;
        HttpExecutor.execute(jobStatRequest);
    }

    /**
     * 按职位code进行统计
     */
    public static void reportJobCodeStat(int type, long jobCode, long advId, int position, int source) {
        JobStatRequest jobStatRequest = new JobStatRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ErrorReason errReason) {

            }

            @Override
            public void onSuccess(ApiData<ActionResponse> apiData) {

            }
        });
        jobStatRequest.type = type;
        jobStatRequest.advId = advId;
        jobStatRequest.position = position;
        jobStatRequest.source = source;
        jobStatRequest.jobCode = jobCode;
        HttpExecutor.execute(jobStatRequest);
    }
}
