/*
 * Gson fills this answer of the send list call from the JSON, next to the code and message of
 * ActionResponse: a list of sent items, each with its job, shop, place, texts and times, and an
 * interview recommendation.
 */
package net.api;

import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.main.entity.Job;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the send list call, as the server's JSON names its fields.
 */
public class SendListResponse extends ActionResponse {

    public InterviewRecommend jobRecommand;

    public List<SendItem> result;

    public static class SendItem implements Serializable {

        public String cityAddr;

        public String companyName;

        public String createTimeStr;

        public String distanceDesc;

        /**
         * The end time comes twice: as the text endTimeStr and as the three numbers endTimeHH,
         * endTimeMM and endTimeSS.
         */
        public long endTimeHH;

        public long endTimeMM;

        public long endTimeSS;

        public String endTimeStr;

        public Job job;

        public String jobName;

        public int schedule;

        public int status;
    }
}
