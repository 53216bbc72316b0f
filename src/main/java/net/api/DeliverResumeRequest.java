package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the deliver resume call, answered by {@link DeliverResumeResponse}; its public fields are the parameters.
 */
public class DeliverResumeRequest extends ApiRequest<DeliverResumeResponse> {

    public DeliverResumeRequest(ApiCallback<DeliverResumeResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("deliver/resume");
    }

    public long bossUserId;

    public long jobId;

    public long resumeId;
}
