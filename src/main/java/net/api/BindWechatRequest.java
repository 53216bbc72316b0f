package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the bind wechat call; its public fields are the parameters.
 */
public class BindWechatRequest extends ApiRequest<ActionResponse> {

    public BindWechatRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("bind/wechat");
    }

    public String code;

    public String tokenType;
}
