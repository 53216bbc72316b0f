package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the boss auth tip call, as the server's JSON names its fields.
 */
public class BossAuthTipResponse extends ActionResponse {

    public String copyWriting;

    public int status;
}
