package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the verify code call, answered by {@link VerifyCodeResponse}; its public fields are the parameters.
 */
public class VerifyCodeRequest extends ApiRequest<VerifyCodeResponse> {

    public VerifyCodeRequest(ApiCallback<VerifyCodeResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("verify/code");
    }

    public String code;

    public String phone;

    public int type;
}
