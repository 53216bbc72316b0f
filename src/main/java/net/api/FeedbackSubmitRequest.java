package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the feedback submit call, answered by {@link FeedbackSubmitResponse}; its public fields are the parameters.
 */
public class FeedbackSubmitRequest extends ApiRequest<FeedbackSubmitResponse> {

    public FeedbackSubmitRequest(ApiCallback<FeedbackSubmitResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("feedback/submit");
    }

    public String content;

    public String toUid;
}
