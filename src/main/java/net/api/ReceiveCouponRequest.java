package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Request of the receive coupon call; its public fields are the parameters.
 */
public class ReceiveCouponRequest extends ApiRequest<ActionResponse> {

    public ReceiveCouponRequest(ApiCallback<ActionResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("receive/coupon");
    }

    public long activityId;

    public String batchCode;
}
