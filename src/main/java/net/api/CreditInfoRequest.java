package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the credit info call, answered by {@link CreditInfoResp}; its public fields are the parameters.
 */
public class CreditInfoRequest extends ApiRequest<CreditInfoResp> {

    public CreditInfoRequest(ApiCallback<CreditInfoResp> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("credit/info");
    }

}
