package net.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import net.callback.ActionResponse;

/**
 * Interview helper api as the server sends it and the screens show it.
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

        public int endTime;

        public int expired;

        public int startTime;

        public int getEndTime() {
            return endTime;
        }

        public int getExpired() {
            return expired;
        }

        public int getStartTime() {
            return startTime;
        }
    }

    public static class InterviewHelperTime implements Serializable {

        public List<AssistantSlot> assistants;

        public String ids;

        public List<AssistantSlot> getAssistants() {
            return assistants;
        }

        public String getIds() {
            return ids;
        }
    }
}
