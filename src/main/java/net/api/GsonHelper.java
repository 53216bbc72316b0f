package net.api;

import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserGeek;
import java.io.Serializable;

/**
 * Gson helper as the server sends it and the screens show it.
 */
public class GsonHelper implements Serializable {


    public static class ResumeDetail implements Serializable {

        public String jobName;

        public String summary;

        public User user;

        public UserGeek userGeek;

        public long userId;
    }
}
