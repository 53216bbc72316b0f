package net.api;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the interview evaluate call, as the server's JSON names its fields.
 */
public class InterviewEvaluateResponse extends ActionResponse {

    public ArrayList<InterviewContent> evaluted;

    public boolean hasNextPage;

    public InterviewRecommend interviewRecommand;

    public InterviewRecommend jobRecommand;

    public ArrayList<InterviewContent> unEvaluted;
}
