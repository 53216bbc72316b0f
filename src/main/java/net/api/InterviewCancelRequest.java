package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the interview cancel call; its public fields are the parameters.
 */
public class InterviewCancelRequest extends ApiRequest<ActionResponse> {

    public InterviewCancelRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/cancel");
    }

    public String clientId;

    public long interviewId;

    public int refuseCode;

    public String refuseReason;
}
