package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the collect job call; its public fields are the parameters.
 */
public class CollectJobRequest extends ApiRequest<ActionResponse> {

    public CollectJobRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("collect/job");
    }

    public String fId;

    public String lid;

    public String remove;

    public String type;
}
