package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the reason list call, answered by {@link ReasonListResponse}; its public fields are the parameters.
 */
public class ReasonListRequest extends ApiRequest<ReasonListResponse> {

    public ReasonListRequest(ApiCallback<ReasonListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("reason/list");
    }

}
