/*
 * Empty class with no fields or methods, so it carries no coupon data.
 */
package com.mitera.directhires.module.pay.coupon;

public class CouponExtra {
}
