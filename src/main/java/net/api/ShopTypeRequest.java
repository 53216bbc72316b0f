package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the shop type call, answered by {@link ShopTypeResponse}; its public fields are the parameters.
 */
public class ShopTypeRequest extends ApiRequest<ShopTypeResponse> {

    public ShopTypeRequest(ApiCallback<ShopTypeResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("shop/type");
    }

    public String query;
}
