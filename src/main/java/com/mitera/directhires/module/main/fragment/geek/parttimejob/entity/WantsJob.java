package com.mitera.directhires.module.main.fragment.geek.parttimejob.entity;

import java.io.Serializable;

/**
 * A part-time job kind the job seeker wants (or may be interested in), shown as a tab and a tag.
 */
public class WantsJob implements Serializable {

    private static final long serialVersionUID = 1L;

    public int code;
    public String name;
}
