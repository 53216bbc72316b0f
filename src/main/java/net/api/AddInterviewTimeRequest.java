package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the add interview time call; its public fields are the parameters.
 */
public class AddInterviewTimeRequest extends ApiRequest<ActionResponse> {

    public AddInterviewTimeRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("add/interviewTime");
    }

    public String endTimes;

    public String startTimes;

    public int voiceStatus;
}
