package com.mitera.directhires.module.interviewman.interviewee.request;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.monch.lbase.widget.T;

import net.api.InterviewAgreeRequest;
import net.api.InterviewRefuseRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * A job seeker's answer to an interview invitation: agree to go, or refuse with a reason. The
 * outcome goes to the {@link InterviewOperationCallback}; a failure is also shown as a toast.
 */
public class InterviewActionRequest {

    /** Told of an answer's progress; each step does nothing unless overridden. */
    public interface InterviewOperationCallback {
        /** The request is about to be sent. */
        default void onStart() {
        }

        /** The server took the answer. */
        default void onSuccess(long interviewId) {
        }

        /** The server took a refusal with this reason (after {@link #onSuccess}). */
        default void onSuccessWithReason(long interviewId, String reason) {
        }

        /** The request failed. */
        default void onFailed() {
        }
    }

    private final InterviewOperationCallback callback;

    public InterviewActionRequest(InterviewOperationCallback callback) {
        this.callback = callback;
    }

    /** Agrees to go to the interview. */
    public void agree(final long interviewId) {
        InterviewAgreeRequest request = new InterviewAgreeRequest(new Callback(interviewId, null));
        request.interviewId = interviewId;
        HttpExecutor.execute(request);
    }

    /**
     * Refuses the interview with the reason picked (code) and its text; from names the screen
     * the refusal was made on.
     */
    public void refuse(final long interviewId, String reason, int code, String from) {
        InterviewRefuseRequest request = new InterviewRefuseRequest(new Callback(interviewId, reason == null ? "" : reason));
        request.interviewId = interviewId;
        request.refuseCode = code;
        request.refuseReason = reason;
        HttpExecutor.execute(request);
    }

    /** Hands the request's outcome to the callback; reason is null for an agreement. */
    private class Callback extends ApiCallback<ActionResponse> {
        private final long interviewId;
        private final String reason;

        Callback(long interviewId, String reason) {
            this.interviewId = interviewId;
            this.reason = reason;
        }

        @Override
        public void onStart() {
            super.onStart();
            callback.onStart();
        }

        @Override
        public void onSuccess(ApiData<ActionResponse> data) {
            callback.onSuccess(interviewId);
            if (reason != null) {
                callback.onSuccessWithReason(interviewId, reason);
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onFailed(ErrorReason reason) {
            T.ss(reason.getErrReason());
            callback.onFailed();
        }
    }
}
