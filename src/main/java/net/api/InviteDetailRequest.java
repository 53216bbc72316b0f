package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the invite detail call, answered by {@link InviteDetailResponse}; its public fields are the parameters.
 */
public class InviteDetailRequest extends ApiRequest<InviteDetailResponse> {

    public InviteDetailRequest(ApiCallback<InviteDetailResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("invite/detail");
    }

    public String headerNum;

    public long orderId;
}
