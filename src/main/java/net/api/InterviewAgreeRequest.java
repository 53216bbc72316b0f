package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the interview agree call; its public fields are the parameters.
 */
public class InterviewAgreeRequest extends ApiRequest<ActionResponse> {

    public InterviewAgreeRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/agree");
    }

    public long interviewId;
}
