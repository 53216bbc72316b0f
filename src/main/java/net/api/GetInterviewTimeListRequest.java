package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the get interview time list call, answered by {@link InterviewHelperApi}; its public fields are the parameters.
 */
public class GetInterviewTimeListRequest extends ApiRequest<InterviewHelperApi> {

    public GetInterviewTimeListRequest(ApiCallback<InterviewHelperApi> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("get/interviewTimeList");
    }

}
