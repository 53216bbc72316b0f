package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the order detail call, answered by {@link OrderDetailResponse}; its public fields are the parameters.
 */
public class OrderDetailRequest extends ApiRequest<OrderDetailResponse> {

    public OrderDetailRequest(ApiCallback<OrderDetailResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("order/detail");
    }

    public String headerNum;
}
