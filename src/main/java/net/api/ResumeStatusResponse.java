package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the resume status call, as the server's JSON names its fields.
 */
public class ResumeStatusResponse extends ActionResponse {

    public String account;

}
