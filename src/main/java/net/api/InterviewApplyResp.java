package net.api;

import com.mitera.directhires.module.main.entity.InterviewAssist;
import com.mitera.directhires.module.main.entity.Job;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the interview apply call, as the server's JSON names its fields.
 */
public class InterviewApplyResp extends ActionResponse {

    public ArrayList<InterviewAssist> assists;

    public List<Job> jobs;

    public ApplyUser user;

    /** Part of the answer. */
    public static class ApplyBoss implements Serializable {
        public String address;
        public String companyName;
        public String jobTitle;
    }

    public static class ApplyUser implements Serializable {

        public String headerTiny;

        public String name;

        public ApplyBoss userBoss;
    }
}
