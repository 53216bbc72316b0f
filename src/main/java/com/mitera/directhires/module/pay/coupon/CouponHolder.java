/*
 * Mutable holder for a single coupon. PayBaseAct$1 dereferences its coupon field, so the field
 * must be set before that callback runs.
 */
package com.mitera.directhires.module.pay.coupon;

import com.mitera.directhires.module.main.entity.CouponsBean;

public class CouponHolder {

    public CouponsBean coupon;
}
