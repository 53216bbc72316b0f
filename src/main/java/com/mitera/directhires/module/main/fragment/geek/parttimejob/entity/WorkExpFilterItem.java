package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

/**
 * A work-experience range of the boss's candidate filter.
 */
public class WorkExpFilterItem extends FilerBaseEntity {

    /** The text the row shows. */
    public String workExpType;
    /** The code sent to the server for this choice. */
    public int type;

    @Override
    public String getTitle() {
        return workExpType;
    }
}
