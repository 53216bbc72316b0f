/*
 * Fetches a contact string for a job id and relays the outcome to the RequestCallback given at
 * construction: fetchContact builds a ContactRequest, sets its jobId and hands it to HttpExecutor,
 * and the inner ApiCallback forwards completion, the response's contact field and failures.
 */
package com.mitera.directhires.utils;

import com.mitera.directhires.common.RequestCallback;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.ContactRequest;
import net.api.ContactResponse;

public class ContactFetcher {
    private RequestCallback<String, ErrorReason> callback;

    public ContactFetcher(RequestCallback<String, ErrorReason> callback) {
        this.callback = callback;
    }

    public void fetchContact(long jobId) {

        ContactRequest contactRequest = new ContactRequest(new ApiCallback<ContactResponse>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onSuccess(ApiData<ContactResponse> apiData) {
                // A null apiData or null resp produces no onSuccess call, so callers must not rely
                // on onSuccess following every request.
                if (apiData != null && apiData.resp != null) {
                    callback.onSuccess(apiData.resp.contact);
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                callback.onFailed(reason);
            }
        });
        // jobId has to be set before execute hands the request off.
        contactRequest.jobId = jobId;
        HttpExecutor.execute(contactRequest);
    }
}
