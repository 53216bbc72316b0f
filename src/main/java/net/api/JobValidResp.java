package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the job valid call, as the server's JSON names its fields.
 */
public class JobValidResp extends ActionResponse {

    public boolean isValidJob;

}
