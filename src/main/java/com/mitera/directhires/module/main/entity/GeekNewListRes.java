package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the geek new list call, as the server's JSON names its fields.
 */
public class GeekNewListRes extends ActionResponse {

    public boolean hasNextPage;

    public List<Job> result;

    public List<Job> getResult() {
        return result;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
