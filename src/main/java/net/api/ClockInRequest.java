package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the clock in call, answered by {@link ClockInResponse}; its public fields are the parameters.
 */
public class ClockInRequest extends ApiRequest<ClockInResponse> {

    public ClockInRequest(ApiCallback<ClockInResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("clock/in");
    }

    public double lat;

    public double lng;
}
