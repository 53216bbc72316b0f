package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the shield shop call; its public fields are the parameters.
 */
public class ShieldShopRequest extends ApiRequest<ActionResponse> {

    public ShieldShopRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("shield/shop");
    }

    public String bossIds;
}
