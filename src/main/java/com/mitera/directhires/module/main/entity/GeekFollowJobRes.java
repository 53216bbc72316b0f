/*
 * Extends ActionResponse with one page of jobs, a second Job list named programs, an advert and
 * several int counters; the getters return the stored lists themselves, not copies.
 */
package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the geek follow job call, as the server's JSON names its fields.
 */
public class GeekFollowJobRes extends ActionResponse {

    public BossAdv adsense;

    public int allJobRed;

    public int fullJobRed;

    public boolean hasNextPage;

    public int jobKind;

    public ArrayList<Job> jobs;

    public int onclickRefresh;

    public int page;

    public int partJobRed;

    public ArrayList<Job> programs;

    /**
     * totalCount is kept as it was set and is not derived from the size of jobs.
     */
    public int totalCount;

    public ArrayList<Job> getJobs() {
        return jobs;
    }

    public int getPage() {
        return page;
    }

    public ArrayList<Job> getPrograms() {
        return programs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
