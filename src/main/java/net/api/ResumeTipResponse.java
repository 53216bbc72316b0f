package net.api;

import java.io.Serializable;
import net.callback.ActionResponse;

/**
 * Answer of the resume tip call, as the server's JSON names its fields.
 */
public class ResumeTipResponse extends ActionResponse {

    public ResumeTip result;

    public String summaryTemp;

    /** Part of the answer. */
    public static class ResumeTip implements Serializable {
        public long id;
    }
}
