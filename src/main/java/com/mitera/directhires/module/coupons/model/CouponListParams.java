package com.mitera.directhires.module.coupons.model;

/**
 * What the coupon picker asks the coupon list for: the number of people (headers) the purchase is for.
 */
public class CouponListParams {

    public String headerNum;
}
