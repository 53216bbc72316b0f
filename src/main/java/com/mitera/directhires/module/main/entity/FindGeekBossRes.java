package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the find geek boss call, as the server's JSON names its fields.
 */
public class FindGeekBossRes extends ActionResponse {

    public boolean hasNextPage;

    public String lid;

    public List<User> result;

    public String getLid() {
        return lid;
    }

    public List<User> getResult() {
        return result;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
