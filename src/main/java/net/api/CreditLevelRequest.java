package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the credit level call, answered by {@link CreditLevelResponse}; its public fields are the parameters.
 */
public class CreditLevelRequest extends ApiRequest<CreditLevelResponse> {

    public CreditLevelRequest(ApiCallback<CreditLevelResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("credit/level");
    }

}
