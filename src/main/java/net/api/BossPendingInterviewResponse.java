package net.api;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the boss pending interview call, as the server's JSON names its fields.
 */
public class BossPendingInterviewResponse extends ActionResponse {

    public boolean hasNextPage;

    public InterviewRecommend interviewRecommand;

    public ArrayList<InterviewContent> interviews;

    public int total;
}
