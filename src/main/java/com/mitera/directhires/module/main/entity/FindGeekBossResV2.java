package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the job seeker's job list: the jobs, the ads between them and paging.
 */
public class FindGeekBossResV2 implements Serializable {

    public List<BossAdv> adFeeds;

    public boolean hasNextPage;

    public int popViewWayWindow;

    public List<Job> result;

    public List<Job> getResult() {
        return result;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
