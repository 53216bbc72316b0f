package com.mitera.directhires.module.member.entity;

import java.io.Serializable;

/**
 * How a member grade is paid: payStatus 1 when the grade is already held (so paying renews it), and the pay button's
 * text.
 */
public class MemberPayInfo implements Serializable {
    public int payStatus;
    public String buttonText;

    public int getPayStatus() {
        return payStatus;
    }

    public String getButtonText() {
        return buttonText;
    }
}
