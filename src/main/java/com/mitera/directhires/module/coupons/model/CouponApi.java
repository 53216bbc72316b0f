/*
 * Wraps the coupon network requests. Each method builds a request whose ApiCallback adapts results
 * to the app's RequestCallback, fills the request fields and hands the request to HttpExecutor.
 * Failures show the server's reason as a toast before being forwarded, so callers need not show it
 * again.
 */
package com.mitera.directhires.module.coupons.model;

import com.mitera.directhires.common.RequestCallback;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.CouponListRequest;
import net.api.CouponListResponse;
import net.api.CouponUseRequest;
import net.api.CouponUseResponse;
import net.callback.ApiCallback;

public class CouponApi {

    /**
     * Copies all four filter fields onto the request; with a null filter, the request is sent with
     * its own defaults. Success forwards data.resp as is, and onFailed forwards the reason even
     * when it is null.
     */
    public static void getCouponList(final RequestCallback<CouponListResponse, ErrorReason> callback, CouponFilter filter) {
        CouponListRequest api = new CouponListRequest(
                new ApiCallback<CouponListResponse>() {

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                    @Override
                    public void onFailed(ErrorReason reason) {
                        if (!(reason == null)) {
                            T.ss(reason.getErrReason());
                        }
                        callback.onFailed(reason);
                    }

                    @Override
                    public void onSuccess(ApiData<CouponListResponse> data) {
                        callback.onSuccess(data.resp);
                    }
                });
        if (filter != null) {
            api.status = filter.status;
            api.couponType = filter.couponType;
            api.overTime = filter.overTime;
            api.headerNum = filter.headerNum;
        }

        HttpExecutor.execute(api);
    }

    /**
     * An instance method, unlike getCouponList, so callers need a CouponApi object. A success with
     * no data or no response body is dropped without calling onSuccess.
     */
    public void useCouponForGoods(int source, String couponId, int goodsType, long goodsId,
                                  final RequestCallback<CouponUseResponse, ErrorReason> callback) {

        CouponUseRequest api = new CouponUseRequest(
                new ApiCallback<CouponUseResponse>() {

                    @Override
                    public void handleInChildThread(ApiData<CouponUseResponse> data) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                    @Override
                    public void onFailed(ErrorReason reason) {
                        if (!(reason == null)) {
                            T.ss(reason.getErrReason());
                        }
                        callback.onFailed(reason);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ApiData<CouponUseResponse> data) {
                        if (data == null || data.resp == null) return;
                        callback.onSuccess(data.resp);
                    }

                });

        // source, couponId, goodsType and goodsId are passed through to the request unchecked.
        api.source = source;
        api.couponId = couponId;
        api.goodsType = goodsType;
        api.goodsId = goodsId;
        HttpExecutor.execute(api);
    }
}
