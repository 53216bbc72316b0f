package net.api;

import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserGeek;
import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the resume call, as the server's JSON names its fields.
 */
public class ResumeResponse extends ActionResponse {


    public static class Resume implements Serializable {

        public long id;

        public String jobName;

        public String summary;

        public User user;

        public UserGeek userGeek;
    }
}
