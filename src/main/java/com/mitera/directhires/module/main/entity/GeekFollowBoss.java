/*
 * Holds one page of followed bosses with its paging state; each getter returns its field itself,
 * so a caller that changes the users list changes this object's list.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the bosses a job seeker follows.
 */
public class GeekFollowBoss implements Serializable {

    public boolean hasNextPage;

    public int page;

    public int totalCount;

    public ArrayList<User> users;

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
