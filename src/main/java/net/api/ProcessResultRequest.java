package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the process result call, answered by {@link ProcessResultResponse}; its public fields are the parameters.
 */
public class ProcessResultRequest extends ApiRequest<ProcessResultResponse> {

    public ProcessResultRequest(ApiCallback<ProcessResultResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("process/result");
    }

    public String toUid;
}
