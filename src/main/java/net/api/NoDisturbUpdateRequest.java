package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the no disturb update call; its public fields are the parameters.
 */
public class NoDisturbUpdateRequest extends ApiRequest<ActionResponse> {

    public NoDisturbUpdateRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("no/disturbUpdate");
    }

    public String endTime;

    public String startTime;

    public int status;
}
