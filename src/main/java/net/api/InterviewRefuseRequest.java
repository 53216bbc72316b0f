package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the interview refuse call; its public fields are the parameters.
 */
public class InterviewRefuseRequest extends ApiRequest<ActionResponse> {

    public InterviewRefuseRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/refuse");
    }

    public long interviewId;

    public int refuseCode;

    public String refuseReason;
}
