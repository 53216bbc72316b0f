package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the interview accept call; its public fields are the parameters.
 */
public class InterviewAcceptRequest extends ApiRequest<ActionResponse> {

    public InterviewAcceptRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/accept");
    }

    public long interviewId;
}
