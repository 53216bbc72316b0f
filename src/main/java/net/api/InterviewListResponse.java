package net.api;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the interview list call, as the server's JSON names its fields.
 */
public class InterviewListResponse extends ActionResponse {

    public boolean hasNextPage;

    public InterviewRecommend interviewRecommand;

    public ArrayList<InterviewContent> interviews;

    public InterviewRecommend jobRecommand;

    public int total;
}
