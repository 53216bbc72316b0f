package com.mitera.directhires.module.interviewman.boss.entity;

import com.mitera.directhires.module.main.entity.Job;

import java.io.Serializable;
import java.util.List;

/**
 * Recommendations an interview list answer carries for its empty state: bosses to apply to
 * (bossList), jobs (jobList) or job seekers to invite (geekList), with a title and subtitle.
 */
public class InterviewRecommend implements Serializable {
    public String title;
    public String subTitle;
    public List<InterviewApplyInfo> bossList;
    public List<Job> jobList;
    public List<RecommendGeek> geekList;

    /** A boss the job seeker talked with, to apply to for an interview. */
    public static class InterviewApplyInfo implements Serializable {
        public long userId;
        public long jobId;
        public String userAvatar;
        public String userName;
        public String userPosition;
        public String lastChatTimeStr;
        public String jobTitle;
    }

    /** A job seeker the boss talked with, to invite to an interview. */
    public static class RecommendGeek implements Serializable {
        public long userId;
        public long jobId;
        public String userAvatar;
        public String userName;
        public String lastChatTimeStr;
        public String jobTitle;
    }
}
