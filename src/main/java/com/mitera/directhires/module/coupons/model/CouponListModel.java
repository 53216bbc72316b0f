package com.mitera.directhires.module.coupons.model;

import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.common.RequestCallback;
import net.api.CouponListResponse;

/**
 * Loads the coupons that can be used for a purchase, for the coupon picker.
 */
public class CouponListModel {

    /** Asks for the coupon list with the params' header count; the answer goes to the callback. */
    public static void getCouponList(RequestCallback<CouponListResponse, ErrorReason> callback, CouponListParams params) {
        CouponFilter filter = new CouponFilter();
        filter.headerNum = params.headerNum;
        CouponApi.getCouponList(callback, filter);
    }
}
