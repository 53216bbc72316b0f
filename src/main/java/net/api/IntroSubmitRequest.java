package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the intro submit call, answered by {@link IntroSubmitResponse}; its public fields are the parameters.
 */
public class IntroSubmitRequest extends ApiRequest<IntroSubmitResponse> {

    public IntroSubmitRequest(ApiCallback<IntroSubmitResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("intro/submit");
    }

    public long jobId;

    public String summary;
}
