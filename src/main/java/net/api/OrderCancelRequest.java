package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the order cancel call, answered by {@link OrderCancelResponse}; its public fields are the parameters.
 */
public class OrderCancelRequest extends ApiRequest<OrderCancelResponse> {

    public OrderCancelRequest(ApiCallback<OrderCancelResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("order/cancel");
    }

    public String headerNum;
}
