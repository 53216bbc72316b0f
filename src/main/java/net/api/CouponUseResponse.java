package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the coupon use call, as the server's JSON names its fields.
 */
public class CouponUseResponse extends ActionResponse {

}
