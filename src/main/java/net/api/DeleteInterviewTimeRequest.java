package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the delete interview time call; its public fields are the parameters.
 */
public class DeleteInterviewTimeRequest extends ApiRequest<ActionResponse> {

    public DeleteInterviewTimeRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("delete/interviewTime");
    }

    public String ids;
}
