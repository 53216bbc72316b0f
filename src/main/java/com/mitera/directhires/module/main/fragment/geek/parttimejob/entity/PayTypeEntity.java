package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

/**
 * A pay choice of the filters: a settlement way or a salary range.
 */
public class PayTypeEntity extends FilerBaseEntity {

    /** The text the row shows. */
    public String payType;
    /** The code sent to the server for this choice. */
    public int type;

    @Override
    public String getTitle() {
        return payType;
    }
}
