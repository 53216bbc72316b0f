package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the order list call, answered by {@link OrderListResponse}; its public fields are the parameters.
 */
public class OrderListRequest extends ApiRequest<OrderListResponse> {

    public OrderListRequest(ApiCallback<OrderListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("order/list");
    }

    public int page;

    public long pageSize;

    public int type;
}
