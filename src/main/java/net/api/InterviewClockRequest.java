package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the interview clock call; its public fields are the parameters.
 */
public class InterviewClockRequest extends ApiRequest<ActionResponse> {

    public InterviewClockRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/clock");
    }

    public long id;

    public String lat;

    public String lng;
}
