package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the cancel pack order call, answered by {@link CancelPackOrderResponse}; its public fields are the parameters.
 */
public class CancelPackOrderRequest extends ApiRequest<CancelPackOrderResponse> {

    public CancelPackOrderRequest(ApiCallback<CancelPackOrderResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("cancel/packOrder");
    }

    public String detailId;
}
