package net.api;

import com.lordera.http.ApiRequest;
import com.mitera.directhires.config.ApiConfig;
import net.callback.ApiCallback;

/**
 * Request of the coupon use call, answered by {@link CouponUseResponse}; its public fields are the parameters.
 */
public class CouponUseRequest extends ApiRequest<CouponUseResponse> {

    public CouponUseRequest(ApiCallback<CouponUseResponse> callback) {
        super(callback);
    }

    @Override
    public String getUrl() {
        return ApiConfig.api("coupon/use");
    }

    public String couponId;

    public long goodsId;

    public int goodsType;

    public int source;
}
