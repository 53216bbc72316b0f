package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the job apply list call, as the server's JSON names its fields.
 */
public class JobApplyListResponse extends ActionResponse {

    public boolean hasNextPage;

    public List<SignUpItem> jobApplyList;

    public int jobApplyTotalCount;


    public static class SignUpItem implements Serializable {

        public String createTimeDesc;

        public String degreeDes;

        public String genderDesc;

        public long id;

        public String jobTitle;

        public String name;

        public String phone;

        public String workYearDes;
    }
}
