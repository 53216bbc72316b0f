package net.api;

import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the interview detail call, as the server's JSON names its fields.
 */
public class InterviewDetailResponse extends ActionResponse {

    public InterviewContent interview;


    public static class InterviewDetail implements Serializable {

    }

    public static class InterviewInfo implements Serializable {

    }

    public static class UserInfo implements Serializable {

        public String headerTiny;

        public String name;

        public long uid;
    }
}
