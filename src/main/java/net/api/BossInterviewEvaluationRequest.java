package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the boss interview evaluation call, answered by {@link BossInterviewEvaluationResponse}; its public fields are the parameters.
 */
public class BossInterviewEvaluationRequest extends ApiRequest<BossInterviewEvaluationResponse> {

    public BossInterviewEvaluationRequest(ApiCallback<BossInterviewEvaluationResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("boss/interviewEvaluation");
    }

    public String interviewId;

    public String lid;
}
