package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * User picture as the server sends it and the screens show it.
 */
public class UserPicture implements Serializable {

    public long pid;

    public String tinyUrl;

    public String url;

    public String getUrl() {
        return url;
    }
}
