package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the refresh call, as the server's JSON names its fields.
 */
public class RefreshResp extends ActionResponse {

    public String alertMsg;

    public boolean refreshStatus;
}
