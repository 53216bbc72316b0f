package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the feedback submit call, as the server's JSON names its fields.
 */
public class FeedbackSubmitResponse extends ActionResponse {

    public String result;
}
