package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the search shop call, answered by {@link ShopSearchResponse}; its public fields are the parameters.
 */
public class SearchShopRequest extends ApiRequest<ShopSearchResponse> {

    public SearchShopRequest(ApiCallback<ShopSearchResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("search/shop");
    }

    public double lat;

    public double lng;

    public int page;

    public String query;
}
