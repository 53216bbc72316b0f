package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the resume refresh call, as the server's JSON names its fields.
 */
public class ResumeRefreshResponse extends ActionResponse {

}
