package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * An ad placed between the rows of a list.
 */
public class BossAdv implements Serializable {

    public int position;

    public String img;

    public String url;

    public String linkUrl;
}
