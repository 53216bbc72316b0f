package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the geek interview evaluation call, answered by {@link GeekInterviewEvaluationResponse}; its public fields are the parameters.
 */
public class GeekInterviewEvaluationRequest extends ApiRequest<GeekInterviewEvaluationResponse> {

    public GeekInterviewEvaluationRequest(ApiCallback<GeekInterviewEvaluationResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("geek/interviewEvaluation");
    }

    public String interviewId;

    public String lid;
}
