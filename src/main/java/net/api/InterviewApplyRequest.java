package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the interview apply call, answered by {@link InterviewApplyResp}; its public fields are the parameters.
 */
public class InterviewApplyRequest extends ApiRequest<InterviewApplyResp> {

    public InterviewApplyRequest(ApiCallback<InterviewApplyResp> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("interview/apply");
    }

    public long bossId;
}
