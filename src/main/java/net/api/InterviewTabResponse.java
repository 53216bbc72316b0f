package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the interview tab call, as the server's JSON names its fields.
 */
public class InterviewTabResponse extends ActionResponse {

    /** The tab to open first. */
    public int index;
    
    public int unproccessCount;
    
    public int unevaluatedCount;

}
