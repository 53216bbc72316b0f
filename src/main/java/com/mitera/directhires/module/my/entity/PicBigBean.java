package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Pic big bean as the server sends it and the screens show it.
 */
public class PicBigBean implements Serializable {

    public long pid;

    public String tinyUrl;

    public String url;
}
