package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the job code match call, as the server's JSON names its fields.
 */
public class JobCodeMatchResp extends ActionResponse {

    public JobCodeMatch jobCodeMatch;

    /** Part of the answer. */
    public static class JobCodeMatch implements Serializable {
        public long parttimeJobCode;
        public String parttimeJobName;
    }
}
