package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the coupon list call, answered by {@link CouponListResponse}; its public fields are the parameters.
 */
public class CouponListRequest extends ApiRequest<CouponListResponse> {

    public CouponListRequest(ApiCallback<CouponListResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("coupon/list");
    }

    public int couponType;

    public String headerNum;

    public int overTime;

    public int status;
}
