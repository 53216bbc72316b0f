package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the friend relation call, as the server's JSON names its fields.
 */
public class FriendRelationResponse extends ActionResponse {

    public FriendRelation friendRelation;

    /** Part of the answer. */
    public static class FriendRelation implements Serializable {
        public int evaluateState;
    }
}
