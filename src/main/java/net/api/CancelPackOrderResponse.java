package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the cancel pack order call, as the server's JSON names its fields.
 */
public class CancelPackOrderResponse extends ActionResponse {

    public String result;

}
