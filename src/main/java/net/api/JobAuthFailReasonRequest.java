package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the job auth fail reason call, answered by {@link JobAuthFailReasonResponse}; its public fields are the parameters.
 */
public class JobAuthFailReasonRequest extends ApiRequest<JobAuthFailReasonResponse> {

    public JobAuthFailReasonRequest(ApiCallback<JobAuthFailReasonResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("job/authFailReason");
    }

    public long jobId;
}
