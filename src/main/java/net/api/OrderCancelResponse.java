package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the order cancel call, as the server's JSON names its fields.
 */
public class OrderCancelResponse extends ActionResponse {

    /** 1 when the order was cancelled. */
    public int result;

}
