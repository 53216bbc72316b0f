package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the verify code call, as the server's JSON names its fields.
 */
public class VerifyCodeResponse extends ActionResponse {

}
