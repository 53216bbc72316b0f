package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the interview schedule call, answered by {@link InterviewScheduleResponse}; its public fields are the parameters.
 */
public class InterviewScheduleRequest extends ApiRequest<InterviewScheduleResponse> {

    public InterviewScheduleRequest(ApiCallback<InterviewScheduleResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/schedule");
    }

    public String lat;

    public String lng;

    public int page;
}
