package net.api;

import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserGeek;

import java.io.Serializable;

/**
 * Holder of the resume detail that the resume dialog shows.
 */
public class ResumeDetailHolder implements Serializable {


    public static class ResumeDetail implements Serializable {

        public String jobName;

        public String summary;

        public User user;

        public UserGeek userGeek;

        public long userId;
    }
}
