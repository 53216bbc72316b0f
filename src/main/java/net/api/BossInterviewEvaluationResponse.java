package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the boss interview evaluation call, as the server's JSON names its fields.
 */
public class BossInterviewEvaluationResponse extends ActionResponse {

    public int interview;
}
