package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the unshield call; its public fields are the parameters.
 */
public class UnshieldRequest extends ApiRequest<ActionResponse> {

    public UnshieldRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("unshield/index");
    }

    public long id;
}
