package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the boss all shop call, answered by {@link BossAllShopResponse}; its public fields are the parameters.
 */
public class BossAllShopRequest extends ApiRequest<BossAllShopResponse> {

    public BossAllShopRequest(ApiCallback<BossAllShopResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("boss/allShop");
    }

    public int type;
}
