package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the resume info call, as the server's JSON names its fields.
 */
public class ResumeInfoResponse extends ActionResponse {

    public Result result;


    public static class Result extends ResumeDetailHolder.ResumeDetail implements Serializable {

    }
}
