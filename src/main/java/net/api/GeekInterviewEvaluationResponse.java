package net.api;

import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import net.callback.ActionResponse;

/**
 * Answer of the geek interview evaluation call, as the server's JSON names its fields.
 */
public class GeekInterviewEvaluationResponse extends ActionResponse {

    public InterviewContent interview;
}
