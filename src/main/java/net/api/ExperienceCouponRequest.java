package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the experience coupon call, answered by {@link ExperienceCouponResponse}; its public fields are the parameters.
 */
public class ExperienceCouponRequest extends ApiRequest<ExperienceCouponResponse> {

    public ExperienceCouponRequest(ApiCallback<ExperienceCouponResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("experience/coupon");
    }

    public String couponId;

    public long jobId;
}
