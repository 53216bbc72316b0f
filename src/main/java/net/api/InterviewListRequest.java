package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the interview list call, answered by {@link InterviewListResponse}; its public fields are the parameters.
 */
public class InterviewListRequest extends ApiRequest<InterviewListResponse> {

    public InterviewListRequest(ApiCallback<InterviewListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/list");
    }

    public String lat;

    public String lng;

    public int page;
}
