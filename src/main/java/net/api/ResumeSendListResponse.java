package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the list of resumes sent to the boss's jobs.
 */
public class ResumeSendListResponse extends ActionResponse {

    public List<Item> result;

    /** A resume sent to a job, with how far the boss has got with it. */
    public static class Item implements Serializable {
        public long geekUserId;
        public long jobId;
        public String jobName;
        public String name;
        public String headerTiny;
        public String genderDesc;
        public String age;
        public String degreeDes;
        public String cityAddr;
        public String distanceDesc;
        public String createTimeStr;
        /** 1 once the resume was sent. */
        public int sendStatus;
        /** 0 new, 1 seen, 2 invited, 3 turned down. */
        public int status;
        /** Per cent of the way to the answer deadline. */
        public int schedule;
        public int endTimeHH;
        public int endTimeMM;
        public int endTimeSS;
    }
}
