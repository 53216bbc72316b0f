package com.mitera.directhires.common.entity;

/** A promotion pushed to the home page: its picture, the page it opens and its close button's picture. */
public class CommonActityEntity {
    public String picture;
    public String url;
    public String closeImg;
}
