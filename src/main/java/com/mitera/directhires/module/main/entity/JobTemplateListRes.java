package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the job template list call, as the server's JSON names its fields.
 */
public class JobTemplateListRes extends ActionResponse {

    public boolean hasNextPage;

    public ArrayList<Job> result;

    public ArrayList<Job> getResult() {
        return result;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
