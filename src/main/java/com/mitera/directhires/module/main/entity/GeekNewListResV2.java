/*
 * Holds one page of new job seekers with the hasNextPage flag and a totalCount; getResult hands
 * out the same ArrayList it stores.
 */
package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the new job seekers list.
 */
public class GeekNewListResV2 implements Serializable {

    public boolean hasNextPage;

    public ArrayList<FindBossGeekV2> result;

    public int totalCount;

    public ArrayList<FindBossGeekV2> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
