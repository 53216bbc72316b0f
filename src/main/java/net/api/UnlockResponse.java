package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the unlock call, as the server's JSON names its fields.
 */
public class UnlockResponse extends ActionResponse {

    public String result;
}
