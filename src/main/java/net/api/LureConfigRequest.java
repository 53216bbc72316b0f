package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the lure config call, answered by {@link LureConfigResponse}; its public fields are the parameters.
 */
public class LureConfigRequest extends ApiRequest<LureConfigResponse> {

    public LureConfigRequest(ApiCallback<LureConfigResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("lure/config");
    }

}
