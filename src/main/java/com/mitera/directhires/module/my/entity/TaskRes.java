package com.mitera.directhires.module.my.entity;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the task call, as the server's JSON names its fields.
 */
public class TaskRes extends ActionResponse {

    public int canGetScore;

    public int pecent;

    public List<TaskItemNew> taskWrapList;

    public UserSummaryData userSummaryData;

    /** Part of the answer. */
    public static class UserSummaryData implements Serializable {
        public long integralRank;
        /** 1 the gold avatar can be taken, 2 it was taken. */
        public int goldStatus;
    }
}
