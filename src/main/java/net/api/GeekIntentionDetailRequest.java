package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the geek intention detail call, answered by {@link GeekIntentionDetailResponse}; its public fields are the parameters.
 */
public class GeekIntentionDetailRequest extends ApiRequest<GeekIntentionDetailResponse> {

    public GeekIntentionDetailRequest(ApiCallback<GeekIntentionDetailResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("geek/intentionDetail");
    }

}
