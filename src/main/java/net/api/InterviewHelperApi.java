/*
 * Holds the days, the groups of time slots, and two int flags, disable and voiceStatus. Each
 * InterviewHelperTime puts its AssistantSlot entries under one ids string. Each slot keeps its
 * start and end times as strings and has an int expired flag. Every getter returns its field as
 * held.
 */
package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the interview helper's time list: the days and the time slots the boss set.
 */
public class InterviewHelperApi extends ActionResponse {

    public ArrayList<String> days;

    public int disable;

    public List<InterviewHelperTime> result;

    public int voiceStatus;

    public ArrayList<String> getDays() {
        return days;
    }

    public int getDisable() {
        return disable;
    }

    public List<InterviewHelperTime> getResult() {
        return result;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public static class AssistantSlot implements Serializable {

        public String endTime;

        public int expired;

        public String startTime;

        public String getEndTime() {
            return endTime;
        }

        public int getExpired() {
            return expired;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    public static class InterviewHelperTime implements Serializable {

        public List<AssistantSlot> assistants;

        /**
         * One String for the whole group, with the same name and type as the ids parameter of
         * DeleteInterviewTimeRequest.
         */
        public String ids;

        public List<AssistantSlot> getAssistants() {
            return assistants;
        }

        public String getIds() {
            return ids;
        }
    }
}
