package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the job stat call; its public fields are the parameters.
 */
public class JobStatRequest extends ApiRequest<ActionResponse> {

    public JobStatRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("job/stat");
    }

    public long advId;

    public long jobCode;

    public long jobId;

    public int position;

    public int source;

    public int type;
}
