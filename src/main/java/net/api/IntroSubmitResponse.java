package net.api;

import net.api.ResumeResponse.Resume;
import net.callback.ActionResponse;

/**
 * Answer of the intro submit call, as the server's JSON names its fields.
 */
public class IntroSubmitResponse extends ActionResponse {

    public Resume result;
}
