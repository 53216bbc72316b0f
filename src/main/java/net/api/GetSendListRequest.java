package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the get send list call, answered by {@link SendListResponse}; its public fields are the parameters.
 */
public class GetSendListRequest extends ApiRequest<SendListResponse> {

    public GetSendListRequest(ApiCallback<SendListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("get/sendList");
    }

    public int pageNo;

    public int pageSize;
}
