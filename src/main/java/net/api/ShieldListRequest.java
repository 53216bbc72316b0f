package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the shield list call, answered by {@link ShieldListResponse}; its public fields are the parameters.
 */
public class ShieldListRequest extends ApiRequest<ShieldListResponse> {

    public ShieldListRequest(ApiCallback<ShieldListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("shield/list");
    }

    public int page;
}
