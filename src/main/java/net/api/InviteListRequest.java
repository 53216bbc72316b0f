package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the invite list call, answered by {@link InviteListResponse}; its public fields are the parameters.
 */
public class InviteListRequest extends ApiRequest<InviteListResponse> {

    public InviteListRequest(ApiCallback<InviteListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("invite/list");
    }

    public String headerNum;

    public long orderId;

    public int page;

    public int type;
}
