package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the add points call, answered by {@link BannerApi}; its public fields are the parameters.
 */
public class AddPointsRequest extends ApiRequest<BannerApi> {

    public AddPointsRequest(ApiCallback<BannerApi> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("add/points");
    }

}
