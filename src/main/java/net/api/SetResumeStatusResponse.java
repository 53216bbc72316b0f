package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the set resume status call, as the server's JSON names its fields.
 */
public class SetResumeStatusResponse extends ActionResponse {

    public String account;

}
