package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the geek detail call, as the server's JSON names its fields.
 */
public class GeekDetailResult extends ActionResponse {

    public GeekDetailResponse geekDetaiResponse;

    public ProcessResultResponse speedDialFeedbackResponse;
}
