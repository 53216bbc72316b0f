package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the contact unlock call, as the server's JSON names its fields.
 */
public class ContactUnlockResponse extends ActionResponse {

    public String result;
}
