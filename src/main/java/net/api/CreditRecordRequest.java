package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the credit record call, answered by {@link CreditRecordResponse}; its public fields are the parameters.
 */
public class CreditRecordRequest extends ApiRequest<CreditRecordResponse> {

    public CreditRecordRequest(ApiCallback<CreditRecordResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("credit/record");
    }

    public int page;

    public int type;
}
