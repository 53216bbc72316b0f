package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the gift pack call, answered by {@link GiftPackListResp}; its public fields are the parameters.
 */
public class GiftPackRequest extends ApiRequest<GiftPackListResp> {

    public GiftPackRequest(ApiCallback<GiftPackListResp> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("gift/pack");
    }

}
