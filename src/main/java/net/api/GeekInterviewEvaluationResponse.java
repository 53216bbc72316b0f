package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the geek interview evaluation call, as the server's JSON names its fields.
 */
public class GeekInterviewEvaluationResponse extends ActionResponse {

    public int interview;
}
