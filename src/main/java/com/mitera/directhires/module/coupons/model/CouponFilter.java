/*
 * Query parameters that CouponApi copies onto each coupon list request.
 */
package com.mitera.directhires.module.coupons.model;

public class CouponFilter {


    public int status;

    public int couponType;

    public int overTime = 0;

    public String headerNum;

}
