package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

/**
 * A gender choice of the boss's candidate filter.
 */
public class GenderFilter extends FilerBaseEntity {

    /** The text the row shows. */
    public String genderType;
    /** The code sent to the server for this choice. */
    public int type;

    @Override
    public String getTitle() {
        return genderType;
    }
}
