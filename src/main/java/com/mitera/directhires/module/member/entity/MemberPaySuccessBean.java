package com.mitera.directhires.module.member.entity;

import com.mitera.directhires.module.main.entity.MemberGradeInfo;

import java.io.Serializable;

/**
 * What a successful membership purchase bought, shown on the pay result screen.
 */
public class MemberPaySuccessBean implements Serializable {

    /** The membership bought. */
    public MemberGradeInfo newMemberCombo;

    public MemberGradeInfo getNewMemberCombo() {
        return newMemberCombo;
    }

}
