package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

/**
 * An age range of the boss's candidate filter.
 */
public class AgeFilter extends FilerBaseEntity {

    /** The text the row shows. */
    public String ageType;
    /** The code sent to the server for this choice. */
    public int type;

    @Override
    public String getTitle() {
        return ageType;
    }
}
