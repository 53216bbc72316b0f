package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the config call, answered by {@link ConfigResponse}; its public fields are the parameters.
 */
public class ConfigRequest extends ApiRequest<ConfigResponse> {

    public ConfigRequest(ApiCallback<ConfigResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("config/index");
    }

}
