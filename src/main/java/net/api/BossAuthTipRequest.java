package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the boss auth tip call, answered by {@link BossAuthTipResponse}; its public fields are the parameters.
 */
public class BossAuthTipRequest extends ApiRequest<BossAuthTipResponse> {

    public BossAuthTipRequest(ApiCallback<BossAuthTipResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("boss/authTip");
    }

}
