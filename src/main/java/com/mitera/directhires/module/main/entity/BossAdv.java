package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Boss adv as the server sends it and the screens show it.
 */
public class BossAdv implements Serializable {

    public int position;

    public String img;

    public String url;
}
