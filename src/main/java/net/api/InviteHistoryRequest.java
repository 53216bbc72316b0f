package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the invite history call, answered by {@link InviteHistoryResponse}; its public fields are the parameters.
 */
public class InviteHistoryRequest extends ApiRequest<InviteHistoryResponse> {

    public InviteHistoryRequest(ApiCallback<InviteHistoryResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("invite/history");
    }

    public long jobId;

    public int page;
}
