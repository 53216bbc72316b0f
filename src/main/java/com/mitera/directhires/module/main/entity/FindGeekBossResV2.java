package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Find geek boss res v2 as the server sends it and the screens show it.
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
