package net.api;

import java.io.Serializable;
import net.callback.ActionResponse;

/**
 * Answer of the resume info call, as the server's JSON names its fields.
 */
public class ResumeInfoResponse extends ActionResponse {

    public Result result;


    public static class Result implements Serializable {

    }
}
