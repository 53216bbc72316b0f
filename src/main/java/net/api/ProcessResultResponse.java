package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the process result call, as the server's JSON names its fields.
 */
public class ProcessResultResponse extends ActionResponse {

    public Data data;

    public String result;

    public int status;

    /** Part of the answer. */
    public static class Data implements Serializable {
        public int status;
        public String result;
    }
}
