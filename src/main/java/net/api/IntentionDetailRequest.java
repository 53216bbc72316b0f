package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the intention detail call, answered by {@link CreditStatusResp}; its public fields are the parameters.
 */
public class IntentionDetailRequest extends ApiRequest<CreditStatusResp> {

    public IntentionDetailRequest(ApiCallback<CreditStatusResp> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("intention/detail");
    }

}
