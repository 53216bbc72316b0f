package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the job detail2 call, answered by {@link JobDetailResponse}; its public fields are the parameters.
 */
public class JobDetailRequest2 extends ApiRequest<JobDetailResponse> {

    public JobDetailRequest2(ApiCallback<JobDetailResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("job/detail2");
    }

    public long jobId;

    public int type;
}
