package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

/**
 * A sort order of the job list.
 */
public class SortFilter extends FilerBaseEntity {

    /** The text the row shows. */
    public String sortType;
    /** The code sent to the server for this choice. */
    public int type;

    @Override
    public String getTitle() {
        return sortType;
    }
}
