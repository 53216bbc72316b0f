package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the evaluation call, answered by {@link EvaluationResponse}; its public fields are the parameters.
 */
public class EvaluationRequest extends ApiRequest<EvaluationResponse> {

    public EvaluationRequest(ApiCallback<EvaluationResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("evaluation/index");
    }

    public long bossId;

    public long jobId;

    public int page;

    public int pageSize;
}
