package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the boss's job seeker list: the job seekers, the ads between them and paging.
 */
public class FindBossGeekResV2 implements Serializable {

    public List<BossAdv> bossAdv;

    public boolean hasNextPage;

    public int nearGeekNumber;

    public ArrayList<FindBossGeekV2> result;
}
