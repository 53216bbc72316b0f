package net.api;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the interview schedule call, as the server's JSON names its fields.
 */
public class InterviewScheduleResponse extends ActionResponse {

    public boolean hasNextPage;

    public InterviewRecommend interviewRecommand;

    public ArrayList<InterviewContent> interviews;

    public InterviewRecommend jobRecommand;
}
