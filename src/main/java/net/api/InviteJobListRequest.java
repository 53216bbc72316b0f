package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the invite job list call, answered by {@link InviteJobListResponse}; its public fields are the parameters.
 */
public class InviteJobListRequest extends ApiRequest<InviteJobListResponse> {

    public InviteJobListRequest(ApiCallback<InviteJobListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("invite/jobList");
    }

}
