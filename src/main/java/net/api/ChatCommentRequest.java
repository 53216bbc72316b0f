package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the chat comment call; its public fields are the parameters.
 */
public class ChatCommentRequest extends ApiRequest<ActionResponse> {

    public ChatCommentRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("chat/comment");
    }

    public long bossId;
}
