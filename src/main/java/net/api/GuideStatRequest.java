package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the guide stat call; its public fields are the parameters.
 */
public class GuideStatRequest extends ApiRequest<ActionResponse> {

    public GuideStatRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("guide/stat");
    }

}
