package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A picture of a user or a shop.
 */
public class UserPicture implements Serializable {

    public long pid;

    public String tinyUrl;

    public String url;

    public String getUrl() {
        return url;
    }
}
