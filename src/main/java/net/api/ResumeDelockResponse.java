package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the resume delock call, as the server's JSON names its fields.
 */
public class ResumeDelockResponse extends ActionResponse {

}
