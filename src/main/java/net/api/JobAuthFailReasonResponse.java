package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the job auth fail reason call, as the server's JSON names its fields.
 */
public class JobAuthFailReasonResponse extends ActionResponse {

    public Reason result;
    
    /** Why the job was turned down and what to change. */
    public static class Reason implements Serializable {
        public String word;
        public String reviseOpinion;
        public String associatedField;
    }

}
