package net.api;

import java.io.Serializable;
import net.callback.ActionResponse;

/**
 * Answer of the interview detail call, as the server's JSON names its fields.
 */
public class InterviewDetailResponse extends ActionResponse {

    public InterviewDetail interview;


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
