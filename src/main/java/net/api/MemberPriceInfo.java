package net.api;

import java.io.Serializable;

/**
 * The price of a membership or pack with the coupon applied to it.
 */
public class MemberPriceInfo implements Serializable {

    public long couponId;

    public String savePrice;

    public String savePriceDesc;
}
