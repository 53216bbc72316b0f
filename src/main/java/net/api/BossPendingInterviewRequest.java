package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the boss pending interview call, answered by {@link BossPendingInterviewResponse}; its public fields are the parameters.
 */
public class BossPendingInterviewRequest extends ApiRequest<BossPendingInterviewResponse> {

    public BossPendingInterviewRequest(ApiCallback<BossPendingInterviewResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("boss/pendingInterview");
    }

    public String lat;

    public String lng;

    public int page;
}
