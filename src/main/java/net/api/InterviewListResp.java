package net.api;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the interview list call, as the server's JSON names its fields.
 */
public class InterviewListResp extends ActionResponse {

    public boolean hasNextPage;

    public InterviewRecommend interviewRecommand;

    public InterviewRecommend jobRecommand;

    public ArrayList<InterviewContent> processList;

    public int total;

    public ArrayList<InterviewContent> unprocessList;
}
