/*
 * Requests member grade information for a subtype, a pay-update value and a month, and passes the
 * outcome on to the caller's RequestCallback. The request and its callback are built first, the
 * three parameters are set on the request, and it is then passed to HttpExecutor.execute. On
 * success the response body goes through unchanged; on failure the error reason's text is shown
 * first, when there is any.
 */
package com.mitera.directhires.module.member.grade;

import android.text.TextUtils;
import android.widget.Toast;

import com.mitera.directhires.common.RequestCallback;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.MemberGradeInfoRequest;
import net.api.MemberGradeInfoResponse;
import net.callback.ApiCallback;

public class MemberGradeLoader {
    public static void fetchMemberGrade(final RequestCallback<MemberGradeInfoResponse, ErrorReason>
                                                requestCallback, int subtype, int payUpdate, String month) {
        MemberGradeInfoRequest request = new MemberGradeInfoRequest(new ApiCallback<MemberGradeInfoResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                requestCallback.onComplete();
            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                // The error text goes to T.s with Toast.LENGTH_SHORT only when it is non-empty;
                // the caller's onFailed runs either way.
                if (!TextUtils.isEmpty(errorReason.getErrReason())) {
                    T.s(errorReason.getErrReason(), Toast.LENGTH_SHORT);
                }
                requestCallback.onFailed(errorReason);
            }

            @Override
            public void onSuccess(ApiData<MemberGradeInfoResponse> apiData) {
                // Only apiData.resp reaches the caller, not the wrapping ApiData.
                requestCallback.onSuccess(apiData.resp);
            }
        });
        request.subtype = subtype;
        request.payUpdate = payUpdate;
        request.month = month;
        HttpExecutor.execute(request);
    }
}
