package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Find boss geek res v2 as the server sends it and the screens show it.
 */
public class FindBossGeekResV2 implements Serializable {

    public List<BossAdv> bossAdv;

    public boolean hasNextPage;

    public int nearGeekNumber;

    public ArrayList<FindBossGeekV2> result;
}
