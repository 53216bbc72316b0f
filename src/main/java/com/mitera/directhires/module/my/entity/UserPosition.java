package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * A position a job seeker picked.
 */
public class UserPosition implements Serializable {

    public String code;

    public String name;
}
