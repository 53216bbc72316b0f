package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the deliver resume call, as the server's JSON names its fields.
 */
public class DeliverResumeResponse extends ActionResponse {

    public int applyCount;

    public long interviewId;
}
