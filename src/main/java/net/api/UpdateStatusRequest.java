package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the update status call; its public fields are the parameters.
 */
public class UpdateStatusRequest extends ApiRequest<ActionResponse> {

    public UpdateStatusRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("update/status");
    }

    public int parttimeJobStatus;

    public int voiceStatus;
}
