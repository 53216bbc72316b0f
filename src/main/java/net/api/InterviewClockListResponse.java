package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the interview clock list call, as the server's JSON names its fields.
 */
public class InterviewClockListResponse extends ActionResponse {

    public List<InterviewClock> list;

    public static class InterviewClock implements Serializable {

        public long bossId;

        public String bossName;

        public long geekId;

        public String geekName;

        public long id;
    }
}
