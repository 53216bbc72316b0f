package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the credit evaluate call; its public fields are the parameters.
 */
public class CreditEvaluateRequest extends ApiRequest<ActionResponse> {

    public CreditEvaluateRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("credit/evaluate");
    }

}
